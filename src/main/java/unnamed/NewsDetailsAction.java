/*
 * Query builder for news details. It finds or makes the NewsDetailsModel named by the feed id and
 * sends a copy of its request carrying the item id given at construction.
 */
package unnamed;

/**
 * Sends the stored item id in a news-details request.
 */
public class NewsDetailsAction extends AbstractQueryBuilder {

    /**
     * Fixed for the action's lifetime, so a different item needs a new action.
     */
    private final String itemId;

    public NewsDetailsAction(ServiceContext context, LiveObjectStateListener stateListener, String itemId) {
        super(context, stateListener);
        this.itemId = itemId;
    }

    @Override
    protected LiveObject createSubscription(String feedId, RequestContext context) {
        return NewsDetailsModel.create(context, feedId);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject model) {
        // Assumes the model's request object is a NewsDetailsRequest, otherwise the cast throws.
        NewsDetailsRequest request = (NewsDetailsRequest) model.copyVersion();
        request.setItemId(itemId);
        return request;
    }
}
