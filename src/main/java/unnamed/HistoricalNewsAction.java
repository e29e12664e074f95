/*
 * Builds historical-news requests for one feed. createSubscription finds or registers that feed's
 * HistoricalNewsModel in the request context. createVersion takes a writable copy of the model's
 * request and stamps it with the subscription id given at construction, so every request from one
 * builder carries the same id.
 */
package unnamed;

/**
 * Sends the stored subscription id in a historical-news request.
 */
public class HistoricalNewsAction extends AbstractQueryBuilder {

    private final String subscriptionId;

    public HistoricalNewsAction(ServiceContext context, LiveObjectStateListener stateListener, String subscriptionId) {
        super(context, stateListener);
        this.subscriptionId = subscriptionId;
    }

    @Override
    protected LiveObject createSubscription(String feedId, RequestContext context) {
        // The feed id is also the model's registration name, so all builders for one feed share a
        // single model.
        return HistoricalNewsModel.create(context, feedId);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject model) {
        // Assumes the model is a HistoricalNewsModel, otherwise the cast throws.
        HistoricalNewsRequest request = ((HistoricalNewsModel) model).getHistoryRequest();
        request.setSubscriptionId(subscriptionId);
        return request;
    }
}
