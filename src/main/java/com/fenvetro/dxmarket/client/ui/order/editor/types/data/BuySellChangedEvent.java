/*
 * Carries the switch's new side as a flag, true for buy and false otherwise; accept calls the
 * visitor's overload for this exact type and returns its result.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import unnamed.Event;
import unnamed.Visitor;

/**
 * The order's side changed in the buy/sell switch.
 */
public class BuySellChangedEvent extends Event {
    private final boolean buy;

    public BuySellChangedEvent(Object source, boolean buy) {
        super(source);
        this.buy = buy;
    }

    public boolean isBuy() {
        return buy;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
