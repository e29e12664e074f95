/*
 * Keeps one products subscription per request context: get returns the subscription registered
 * under "Products" or creates and registers a new one, and request sends it again.
 */
package unnamed;

/**
 * The products the internal system sells; listeners get a ProductsResponseTO.
 */
public class AnalyticsTracker extends ConditionalItem {

    public static AnalyticsTracker get(RequestContext context) {
        // The cast assumes that whatever is registered under "Products" in this context is an
        // AnalyticsTracker.
        AnalyticsTracker tracker = (AnalyticsTracker) context.getSubscription("Products");
        if (tracker == null) {
            tracker = new AnalyticsTracker("Products");
            context.register(tracker);
        }
        return tracker;
    }

    /**
     * Private, so new instances come only through get.
     */
    private AnalyticsTracker(String name) {
        super(name, new ProductsResponseTO());
    }

    /**
     * Sends the request again even when it is unchanged, so the server answers with the current list.
     */
    public void request() {
        setVersionForced(copyVersion(), true);
    }
}
