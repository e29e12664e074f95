/*
 * Deprecated event that carries an Instrument2 action from a source object and dispatches itself
 * to a Visitor.
 */
package com.fenvetro.dxmarket.client.ui.order;

import unnamed.Event;
import unnamed.Instrument2;
import unnamed.Visitor;

@Deprecated
public class OrderActionEvent extends Event {

    private final Instrument2 action;

    public OrderActionEvent(Object source, Instrument2 action) {
        super(source);
        this.action = action;
    }

    public Instrument2 getAction() {
        return action;
    }

    @Override
    public boolean accept(Visitor visitor) {
        // Passing this as OrderActionEvent selects the visitor overload for this type.
        return visitor.visit(this);
    }
}
