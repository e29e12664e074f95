/*
 * Four calls that an order form exposes: a price-enabled check, side selection that reports
 * whether anything changed, and a long value the form may accept and apply.
 */
package com.fenvetro.dxmarket.client.model.order.base;

/**
 * An order whose side and price the market depth can set: a depth row picks the side, and its
 * price is applied when the order accepts a price.
 */
public interface PriceOrder {
    boolean isPriceEnabled();

    /**
     * Sets the side (true for sell); false when it was not changed.
     */
    boolean selectSide(boolean sell);

    boolean acceptsLongValue();

    void applyLongValue(long value);
}
