/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.behavior.Event;

/**
 * Carries information, with its information type (none for a plain message), or goods from one
 * behavior to another.
 */
public class ChannelEvent implements Event {

    private final AbstractBehavior sender;
    private final AbstractBehavior receiver;
    private final InformationType informationType;
    private final Information information;
    private final Goods goods;

    public ChannelEvent(AbstractBehavior sender, AbstractBehavior receiver,
            InformationType informationType, Information information, Goods goods) {
        this.sender = sender;
        this.receiver = receiver;
        this.informationType = informationType;
        this.information = information;
        this.goods = goods;
    }

    public AbstractBehavior getSender() {
        return sender;
    }

    public AbstractBehavior getReceiver() {
        return receiver;
    }

    public InformationType getInformationType() {
        return informationType;
    }

    public Information getInformation() {
        return information;
    }

    public Goods getGoods() {
        return goods;
    }

    public String toString() {
        String content;
        if (goods != null) {
            content = goods.toString();
        } else if (informationType != null) {
            content = informationType + " " + information;
        } else {
            content = information.toString();
        }
        return sender.getAgent() + " -> " + receiver.getAgent() + ": " + content;
    }
}
