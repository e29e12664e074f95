/*
 * Creates a HistoricalNewsAction for the subscription id, with the handler as state listener and a
 * service context the provider builds for the disconnect callback.
 */
package unnamed;

public class DefaultSubscriptionFactory implements SubscriptionFactory {

    private final ServiceContextProvider connectionFactory;

    public DefaultSubscriptionFactory(ServiceContextProvider connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    @Override
    public SubscriptionRequest create(LiveObjectStateListener handler, DisconnectListener callback, String subId) {
        return new HistoricalNewsAction(connectionFactory.contextFor(callback), handler, subId);
    }
}
