/*
 * Creates a subscription request for an id; CategoryController accepts null.
 */
package unnamed;

public interface SubscriptionFactory {
    SubscriptionRequest create(LiveObjectStateListener handler, DisconnectListener callback, String subId);
}
