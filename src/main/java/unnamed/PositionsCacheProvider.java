/*
 * Gives each request context a single positions subscription, kept under a fixed name and built
 * over an empty AggregatePositionsResponse.
 */
package unnamed;

/**
 * Subscription to the accounts' aggregate positions; like {@link QuotesCacheProvider} it asks for
 * data only while someone listens.
 */
public class PositionsCacheProvider extends ConditionalItem {

    /**
     * Uses the fixed name "PositionsCache", so all callers share one instance per context.
     */
    public static PositionsCacheProvider create(RequestContext context) {
        PositionsCacheProvider provider = (PositionsCacheProvider) context.getSubscription("PositionsCache");
        if (provider == null) {
            provider = new PositionsCacheProvider("PositionsCache");
            context.register(provider);
        }
        return provider;
    }

    /**
     * Private, so create is the only way to get one.
     */
    private PositionsCacheProvider(String name) {
        super(name, new AggregatePositionsResponse());
    }
}
