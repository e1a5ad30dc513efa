/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw.informations;

import org.boxed_economy.besp.model.fmfw.Information;

public class MessageInformation implements Information {

    private final String message;

    public MessageInformation(String message) {
        this.message = message;
    }

    public String toString() {
        return message;
    }
}
