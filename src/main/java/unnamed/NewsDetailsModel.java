/*
 * LiveObject for news details, found or created by name in a RequestContext through create. The
 * constructor is private, so create is the only way to obtain one.
 */
package unnamed;

/**
 * Subscription holding the news-details response of one feed.
 */
public class NewsDetailsModel extends LiveObject {

    /**
     * One instance per name in the context; created and registered on the first call.
     */
    public static NewsDetailsModel create(RequestContext context, String name) {
        NewsDetailsModel subscription = (NewsDetailsModel) context.getSubscription(name);
        if (subscription == null) {
            subscription = new NewsDetailsModel(name);
            context.register(subscription);
        }
        return subscription;
    }

    private NewsDetailsModel(String name) {
        super(name, new NewsDetailsResponse());
    }
}
