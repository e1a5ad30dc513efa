/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw.behavior;

import java.util.ArrayList;
import java.util.List;

/**
 * A state of a behavior's state machine, with the transitions that leave it.
 */
public class State {

    private final String name;
    private final List<Transition> transitions = new ArrayList<>();

    State(String name) {
        this.name = name;
    }

    List<Transition> getTransitions() {
        return transitions;
    }

    public String toString() {
        return name;
    }
}
