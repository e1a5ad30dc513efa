/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw.informations;

import org.boxed_economy.besp.model.fmfw.Information;

public class IntegerInformation implements Information {

    private final int value;

    public IntegerInformation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
