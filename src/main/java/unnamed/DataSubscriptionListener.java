package unnamed;

/**
 * Callbacks from DataSubscription. Each passes the subscription that fired it.
 */
public interface DataSubscriptionListener {
    void onUpperBoundUpdated(DataSubscription p0);

    void onInitialCleared(DataSubscription p0);

    void onSourceUpToDate(DataSubscription p0);

    void onSubscriptionChanged(DataSubscription p0);

    void onExpenseChanged(DataSubscription p0);
}
