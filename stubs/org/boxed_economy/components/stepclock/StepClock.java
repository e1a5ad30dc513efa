/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.components.stepclock;

/**
 * The world's clock: counts the steps the world has run.
 */
public class StepClock {

    private int time;

    public void step() {
        time++;
    }

    public int getTime() {
        return time;
    }
}
