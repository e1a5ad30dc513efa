/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw.behavior;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaves its source state on an event of its event class that its guard, if set, accepts, runs its
 * actions in the order they were added and leads to its target state.
 */
public class Transition {

    private Class<?> eventClass;
    private GuardCondition guardCondition;
    private final List<Action> actions = new ArrayList<>();
    private State targetState;

    public void setEvent(Class<?> eventClass) {
        this.eventClass = eventClass;
    }

    public void setGuardCondition(GuardCondition guardCondition) {
        this.guardCondition = guardCondition;
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    public void setSourceState(State sourceState) {
        sourceState.getTransitions().add(this);
    }

    public void setTargetState(State targetState) {
        this.targetState = targetState;
    }

    State getTargetState() {
        return targetState;
    }

    boolean isTakenBy(Event event) {
        return eventClass.isInstance(event)
                && (guardCondition == null || guardCondition.isMatched(event));
    }

    State fire() {
        for (Action action : actions) {
            action.doAction();
        }
        return targetState;
    }
}
