/*
 * Immutable event holding a status filter and an instrument type; when dispatched, it calls the
 * visitor's onOrderFilterLink and returns that call's answer.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter;

/**
 * Asks for the orders list (or, for filled orders, the portfolio) filtered by order status and
 * instrument type.
 */
public class OrderFilterEvent extends BaseEvent {

    private final OrderStatusFilter orderFilter;
    private final InstrumentType instrumentType;

    public OrderFilterEvent(Object source, OrderStatusFilter orderFilter, InstrumentType instrumentType) {
        super(source);
        this.orderFilter = orderFilter;
        this.instrumentType = instrumentType;
    }

    public OrderStatusFilter getOrderFilter() {
        return orderFilter;
    }

    public InstrumentType getInstrumentType() {
        return instrumentType;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        // Double dispatch: the visitor method for this event type runs, and its boolean goes back
        // to BaseEvent.
        return visitor.onOrderFilterLink(this);
    }
}
