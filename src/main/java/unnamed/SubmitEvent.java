/*
 * Event whose constructor takes only an Account as source, which the narrowed getSource casts
 * back; it carries the changed order and dispatches to the visitor's matching overload.
 */
package unnamed;

/**
 * Asks to send a change of an existing order of an account.
 */
public class SubmitEvent extends Event {
    private final OrderTO order;

    public SubmitEvent(Account account, OrderTO order) {
        super(account);
        this.order = order;
    }

    @Override
    public Account getSource() {
        return (Account) super.getSource();
    }

    /**
     * The order with the changes to send.
     */
    public OrderTO getOptions() {
        return order;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
