/*
 * An immutable event for an order editor deep link. It carries the instrument, the price as the
 * raw query string (possibly null) and whether the order is a buy; handle routes it to the visitor
 * overload for this type.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

public class OrderEditorEvent extends BaseEvent {

    private final String instrument;
    private final String price;
    private final boolean buy;

    public OrderEditorEvent(Object source, String instrument, String price, boolean buy) {
        super(source);
        this.instrument = instrument;
        this.price = price;
        this.buy = buy;
    }

    public String getPrice() {
        return price;
    }

    public String getInstrument() {
        return instrument;
    }

    public boolean isBuy() {
        return buy;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.visit(this);
    }

}
