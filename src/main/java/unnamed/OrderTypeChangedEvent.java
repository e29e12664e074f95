/*
 * Event reporting a newly chosen order entry type together with the position it was chosen at;
 * accept dispatches to the visitor's overload for this event and returns its result.
 */
package unnamed;

public class OrderTypeChangedEvent extends Event {
    private final OrderEntryTypeDetails orderType;
    private final int position;

    public OrderTypeChangedEvent(final Object source, final OrderEntryTypeDetails orderType, final int position) {
        super(source);
        this.orderType = orderType;
        this.position = position;
    }

    public OrderEntryTypeDetails getOrderType() {
        return orderType;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
