/*
 * Callbacks DataSubscription raises on state changes; each passes the subscription so a listener
 * can read its current values.
 */
package unnamed;

public interface DataSubscriptionListener {
    void onUpperBoundUpdated(DataSubscription subscription);

    void onInitialCleared(DataSubscription subscription);

    void onSourceUpToDate(DataSubscription subscription);

    void onSubscriptionChanged(DataSubscription subscription);

    void onExpenseChanged(DataSubscription subscription);
}
