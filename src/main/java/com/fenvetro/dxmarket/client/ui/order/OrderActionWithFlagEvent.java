/*
 * Deprecated event that carries an Instrument2 action, an enabled flag and a delay, and dispatches
 * itself to a Visitor through the overload for its own type.
 */
package com.fenvetro.dxmarket.client.ui.order;

import unnamed.Event;
import unnamed.Instrument2;
import unnamed.Visitor;

@Deprecated
public class OrderActionWithFlagEvent extends Event {

    private final Instrument2 action;
    private final boolean enabled;
    private final long delay;

    public OrderActionWithFlagEvent(Object source, Instrument2 action, boolean enabled) {
        super(source);
        this.action = action;
        this.enabled = enabled;
        // Without a delay argument the delay is 0.
        this.delay = 0;
    }

    public OrderActionWithFlagEvent(Object source, Instrument2 action, boolean enabled, long delay) {
        super(source);
        this.action = action;
        this.enabled = enabled;
        // The delay is stored as given; no range check is made, so a negative value is kept.
        this.delay = delay;
    }

    public Instrument2 getAction() {
        return action;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public long getDelay() {
        return delay;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
