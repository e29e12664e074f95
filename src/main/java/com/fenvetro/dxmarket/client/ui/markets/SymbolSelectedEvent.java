/*
 * Announces the symbol a view holder has just shown; handle passes the event to the visitor's
 * overload for this type.
 */
package com.fenvetro.dxmarket.client.ui.markets;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

public class SymbolSelectedEvent extends BaseEvent {
    private final String symbol;

    public SymbolSelectedEvent(GenericViewHolder source, String symbol) {
        super(source);
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.visit(this);
    }
}
