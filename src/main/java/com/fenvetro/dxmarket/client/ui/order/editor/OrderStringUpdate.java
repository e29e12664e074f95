package com.fenvetro.dxmarket.client.ui.order.editor;

import unnamed.BaseQuote;
import unnamed.OrderConfigurator;

/**
 * Change that sets the side always (the flag buys, as its callers pass it) and the price only when a
 * string is given; null leaves the price unchanged.
 */
public class OrderStringUpdate implements OrderConfigurator<BaseQuote> {

    private final String stringValue;
    private final boolean flagValue;

    public OrderStringUpdate(String stringValue, boolean flagValue) {
        this.stringValue = stringValue;
        this.flagValue = flagValue;
    }

    @Override
    public void configure(BaseQuote source) {
        source.switchSide(flagValue);
        if (stringValue != null) {
            source.applyPrimaryInput(stringValue);
        }
    }
}
