/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw;

/**
 * A type known by its name: the base of the agent, behavior, goods, information and relation types.
 */
public abstract class NamedType {

    private final String name;

    protected NamedType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
