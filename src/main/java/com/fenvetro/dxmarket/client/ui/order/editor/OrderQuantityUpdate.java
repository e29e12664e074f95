/*
 * Configurator that first sets a BaseQuote's side from the flag and then applies the long value
 * through applyLongValue, ignoring the results of both calls.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import unnamed.BaseQuote;
import unnamed.OrderConfigurator;

public class OrderQuantityUpdate implements OrderConfigurator<BaseQuote> {

    private final long longValue;
    private final boolean flagValue;

    public OrderQuantityUpdate(long longValue, boolean flagValue) {
        this.longValue = longValue;
        this.flagValue = flagValue;
    }

    @Override
    public void configure(BaseQuote source) {
        source.switchSide(flagValue);
        source.applyLongValue(longValue);
    }
}
