package unnamed;

/**
 * Event carrying an {@link OrderTO} together with its {@link Account}.
 */
public class OrderActionItem extends Event {

    private final OrderTO order;
    private final Account account;

    public OrderActionItem(Object source, Account account, OrderTO order) {
        super(source);
        this.order = order;
        this.account = account;
    }


    /**
     * Returns a representation of an order in the market.
     * @return a representative of an order in the market
     */
    public OrderTO getOrder() {
        return order;
    }


    /**
     * Returns account.
     * @return account
     */
    public Account getAccount() {
        return account;
    }

    @Override
    public boolean accept(Visitor visitor) {
        // Double dispatch to the visitor overload for this type.
        return visitor.visit(this);
    }
}
