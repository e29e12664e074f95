package unnamed;

/**
 * {@link SubscriptionCallback} is the interface that notifies about subscription's change.
 */
public interface SubscriptionCallback {
    /**
     * Called from LiveObject.refresh after the change listener, without the subscription's
     * lock held.
     */
    void onSubscriptionUpdated(LiveObject subscription);
}
