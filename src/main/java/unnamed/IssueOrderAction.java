package unnamed;

public class IssueOrderAction extends AbstractQueryBuilder {

    private final Order request;

    /**
     * Cancels the order described by the editor model.
     */
    public IssueOrderAction(ServiceContext context, Transport transport, Order request) {
        super(context, transport);
        this.request = request;
    }

    @Override
    protected AccountViewModel createSubscription(String channel, RequestContext connection) {
        return OrderEditorProvider.get(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(AccountViewModel archive) {
        OrderEditorRequest changeRequest = ((OrderEditorProvider) archive).getRequest();
        // Context, strategy and handler parameters are read from the model only now, when the
        // request is built. The strategy's message is built with false.
        changeRequest.cancelOrder(request.getContext(), request.getStrategy().createMessage(false), request.getOrderHandler().getSettings());
        return changeRequest;
    }
}
