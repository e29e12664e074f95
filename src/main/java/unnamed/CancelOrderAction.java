/*
 * Cancels one order on an account. createSubscription gets the ScopedSubscription for a channel,
 * and createVersion fills its OrderIssueRequestTO with the account, the order's id and the CANCEL
 * action.
 */
package unnamed;

public class CancelOrderAction extends AbstractQueryBuilder {

    private final Account account;
    /**
     * Held by reference and read only inside createVersion.
     */
    private final OrderTO order;

    /**
     * Cancels one order on the given account.
     */
    public CancelOrderAction(ServiceContext context, LiveObjectStateListener stateListener, Account account, OrderTO order) {
        super(context, stateListener);
        this.account = account;
        this.order = order;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return ScopedSubscription.get(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject archive) {
        // The cast assumes archive is the ScopedSubscription that createSubscription returned.
        OrderIssueRequestTO changeRequest = ((ScopedSubscription) archive).getRequest();
        changeRequest.setAccount(account);
        // The order id is read from the order when the request is built, not when this action is
        // constructed.
        changeRequest.setOrderId(order.getOrderId());
        changeRequest.setAction(OrderTypeEnum.CANCEL);
        return changeRequest;
    }
}
