/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw;

import java.util.Random;

public class RandomNumberGenerator {

    private final Random random = new Random();

    /** Returns a double in [0, 1). */
    public double generate() {
        return random.nextDouble();
    }

    /** Returns an int in [0, n). */
    public int generate(int n) {
        return random.nextInt(n);
    }
}
