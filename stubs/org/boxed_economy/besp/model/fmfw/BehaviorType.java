/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;

/**
 * A behavior type leads to the behavior class that Agent.addBehavior creates.
 */
public class BehaviorType extends NamedType {

    private final Class<? extends AbstractBehavior> behaviorClass;

    public BehaviorType(String name, Class<? extends AbstractBehavior> behaviorClass) {
        super(name);
        this.behaviorClass = behaviorClass;
    }

    AbstractBehavior createBehavior() {
        try {
            return behaviorClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the behavior " + this, e);
        }
    }
}
