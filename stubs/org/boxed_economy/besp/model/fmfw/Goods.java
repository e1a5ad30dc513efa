/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw;

/**
 * A quantity of goods of one type.
 */
public class Goods {

    private final GoodsType type;
    private final double quantity;

    Goods(GoodsType type, double quantity) {
        this.type = type;
        this.quantity = quantity;
    }

    public GoodsType getType() {
        return type;
    }

    public double getQuantity() {
        return quantity;
    }

    public String toString() {
        return type + " " + quantity;
    }
}
