/*
 * Carries a chosen depth period and instrument type from a source object through the visitor event
 * system. accept double-dispatches, so the visitor's overload for this event type handles it, and
 * its boolean tells callers whether the event was handled.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth;

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;

import unnamed.Event;
import unnamed.Visitor;

public class DepthPeriodEvent extends Event {

    private final DepthPeriod period;
    private final InstrumentType instrument;

    public DepthPeriodEvent(Object source, DepthPeriod period, InstrumentType instrument) {
        super(source);
        this.period = period;
        this.instrument = instrument;
    }

    public InstrumentType getInstrument() {
        return instrument;
    }

    public DepthPeriod getPeriod() {
        return period;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
