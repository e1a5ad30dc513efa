/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw;

public class InformationType extends NamedType {

    public InformationType(String name) {
        super(name);
    }
}
