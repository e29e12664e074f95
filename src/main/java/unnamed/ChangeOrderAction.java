/*
 * An event that carries an order and its entry-type details. accept hands this instance to the
 * visitor's matching visit overload and returns that overload's result.
 */
package unnamed;

public class ChangeOrderAction extends Event {

    private final OrderTO order;
    private final OrderEntryTypeDetails details;

    public ChangeOrderAction(Object source, OrderTO order, OrderEntryTypeDetails details) {
        super(source);
        this.order = order;
        this.details = details;
    }

    public OrderTO getOrder() {
        return order;
    }

    public OrderEntryTypeDetails getDetails() {
        return details;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
