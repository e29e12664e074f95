package unnamed;

/**
 * Uses the stored symbol as the subscription id of a historical-news request.
 */
public class HistoricalNewsAction extends AbstractQueryBuilder {

    private final String symbol;

    public HistoricalNewsAction(ServiceContext context, Transport transport, String symbol) {
        super(context, transport);
        this.symbol = symbol;
    }

    @Override
    protected AccountViewModel createSubscription(String feedId, RequestContext context) {
        return HistoricalNewsModel.create(context, feedId);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(AccountViewModel model) {
        // Assumes the model is a HistoricalNewsModel, otherwise the cast throws.
        HistoricalNewsRequest request = ((HistoricalNewsModel) model).getHistoryRequest();
        request.setSubscriptionId(symbol);
        return request;
    }
}
