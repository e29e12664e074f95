package unnamed;

/**
 * Uses the stored symbol as the item id of a news-details request.
 */
public class NewsDetailsAction extends AbstractQueryBuilder {

    private final String symbol;

    public NewsDetailsAction(ServiceContext context, Transport transport, String symbol) {
        super(context, transport);
        this.symbol = symbol;
    }

    @Override
    protected AccountViewModel createSubscription(String feedId, RequestContext context) {
        return NewsDetailsModel.create(context, feedId);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(AccountViewModel model) {
        // Assumes the model's request object is a NewsDetailsRequest, otherwise the cast throws.
        NewsDetailsRequest request = (NewsDetailsRequest) model.copyVersion();
        request.setItemId(symbol);
        return request;
    }
}
