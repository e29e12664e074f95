/*
 * Keeps one live historical-news subscription per feed name, starting from an empty
 * HistoricalNewsResponse. create registers a new instance only when the context has none under
 * that name, and getHistoryRequest hands callers a copy of the current version to fill in.
 */
package unnamed;

/**
 * Subscription holding the historical-news response of one feed.
 */
public class HistoricalNewsModel extends LiveObject {

    /**
     * One instance per name in the context; created and registered on the first call.
     */
    public static HistoricalNewsModel create(RequestContext context, String name) {
        // The cast assumes only this type is registered under the name; any other subscription
        // under it throws ClassCastException.
        HistoricalNewsModel subscription = (HistoricalNewsModel) context.getSubscription(name);
        if (subscription == null) {
            subscription = new HistoricalNewsModel(name);
            context.register(subscription);
        }
        return subscription;
    }

    private HistoricalNewsModel(String name) {
        super(name, new HistoricalNewsResponse());
    }

    /**
     * A writable copy of the current request, to be filled in and sent.
     */
    public HistoricalNewsRequest getHistoryRequest() {
        return (HistoricalNewsRequest) copyVersion();
    }
}
