/*
 * An event for deleting an order. The public constructor always passes a null editor order, so
 * getModel returns null for every instance built through it.
 */
package unnamed;

public class DeleteOrderAction extends Event {

    private final OrderTO order;
    private final Order editorOrder;

    public DeleteOrderAction(Object source, OrderTO order) {
        this(source, order, null);
    }

    private DeleteOrderAction(Object source, OrderTO order, Order editorOrder) {
        super(source);
        this.order = order;
        this.editorOrder = editorOrder;
    }

    public OrderTO getOrder() {
        return order;
    }

    public Order getModel() {
        return editorOrder;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
