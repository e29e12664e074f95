package unnamed;

public class LayoutSessionAction extends AbstractQueryBuilder {

    private final OrderEditorModel request;

    /**
     * Cancels the order described by the editor model.
     */
    public LayoutSessionAction(ServiceContext context, Transport transport, OrderEditorModel request) {
        super(context, transport);
        this.request = request;
    }

    @Override
    protected AccountViewModel createSubscription(String channel, RequestContext connection) {
        return OrderEditorProvider.getOrCreate(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.c createVersion(AccountViewModel archive) {
        OrderEditorRequest changeRequest = ((OrderEditorProvider) archive).getData();
        // Context, strategy and handler parameters are read from the model only now, when the
        // request is built. The strategy is built with false.
        changeRequest.cancelOrder(request.getContext(), request.getStrategy().build(false), request.getOrderHandler().getParameters());
        return changeRequest;
    }
}
