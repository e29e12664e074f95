/*
 * Carries only its source; accept calls the visitor's overload for this exact type and returns its
 * boolean result.
 */
package com.fenvetro.dxmarket.client.ui.order;

import unnamed.Event;
import unnamed.Visitor;

/**
 * Tells that an order was modified, so the screen that raised it can close and pass it on.
 */
public class OrderChangedEvent extends Event {

    public OrderChangedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
