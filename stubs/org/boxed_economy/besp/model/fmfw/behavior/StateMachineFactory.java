/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw.behavior;

/**
 * Creates the states and transitions of a behavior's state machine.
 */
public class StateMachineFactory {

    public State createInitialState() {
        return new State("Initial State");
    }

    public CompositeState createCompositeState(String name) {
        return new CompositeState(name);
    }

    public Transition createTransition() {
        return new Transition();
    }
}
