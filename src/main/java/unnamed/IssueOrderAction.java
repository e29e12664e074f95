/*
 * Builds the change request that issues an order. The subscription is the order editor provider
 * for the channel, and createVersion fills that provider's own request with the order's context,
 * strategy message and handler settings.
 */
package unnamed;

public class IssueOrderAction extends AbstractQueryBuilder {

    private final Order order;

    /**
     * Issues the order described by the editor model.
     */
    public IssueOrderAction(ServiceContext context, LiveObjectStateListener stateListener, Order order) {
        super(context, stateListener);
        this.order = order;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return OrderEditorProvider.get(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject archive) {
        // The cast relies on the live object being the OrderEditorProvider made by
        // createSubscription.
        OrderEditorRequest changeRequest = ((OrderEditorProvider) archive).getRequest();
        // Context, strategy and handler parameters are read from the model only now, when the
        // request is built. The strategy's message is built with false.
        changeRequest.issueOrder(order.getContext(), order.getStrategy().createMessage(false), order.getOrderHandler().getSettings());
        // The provider's request object is returned, filled in place.
        return changeRequest;
    }
}
