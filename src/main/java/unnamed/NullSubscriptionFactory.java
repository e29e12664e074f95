/*
 * Creates no request, so CategoryController.requestSubscription returns false.
 */
package unnamed;

public class NullSubscriptionFactory implements SubscriptionFactory {
    @Override
    public SubscriptionRequest create(LiveObjectStateListener handler, DisconnectListener callback, String subId) {
        return null;
    }
}
