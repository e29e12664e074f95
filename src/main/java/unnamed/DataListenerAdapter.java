package unnamed;

/**
 * Adapter implementation that bridges subscription events with result callback
 */
public final class DataListenerAdapter implements SubscriptionListener {
    private final SubscriptionUpdateCallback callback;

    /**
     * Constructor for DataListenerAdapter
     */
    public DataListenerAdapter(SubscriptionUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Handles disconnect events by passing null result to callback
     */
    @Override
    public void onDisconnect(Object source, boolean navBarModelChanged) {
        // A disconnect is reported as a null update, so every callback must accept null data.
        callback.onResult(this, null);
    }

    /**
     * Handles data changes by passing the current record to callback
     */
    @Override
    public void dataChanged(LiveObject event) {
        // The adapter passes itself, so a callback shared by several adapters can tell which one
        // fired.
        callback.onResult(
                this,
                event.getRecord()
        );
    }

    /**
     * Lifecycle method - no operation
     */
    @Override
    public void becomeInactive(LiveObject record) {
        // No operation
    }

    /**
     * Lifecycle method - no operation
     */
    @Override
    public void becomeNotUpToDate(LiveObject record) {
        // No operation
    }

    /**
     * Lifecycle method - no operation
     */
    @Override
    public void becomeUpToDate(LiveObject record) {
        // No operation
    }
}
