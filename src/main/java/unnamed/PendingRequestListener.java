/*
 * Tracks one subscription request for a CategoryController: any data change clears the
 * controller's pending request so requestSubscription can start another, and every other callback
 * is ignored.
 */
package unnamed;

public class PendingRequestListener implements DisconnectListener, LiveObjectStateListener {

    private final CategoryController owner;

    public PendingRequestListener(CategoryController controller) {
        this.owner = controller;
    }

    @Override
    public void dataChanged(LiveObject model) {
        owner.clearPendingRequest();
    }

    @Override
    public void onDisconnect(Object message, boolean isError) {
        // no-op
    }

    @Override
    public void becomeInactive(LiveObject model) {
        // no-op
    }

    @Override
    public void becomeNotUpToDate(LiveObject model) {
        // no-op
    }

    @Override
    public void becomeUpToDate(LiveObject model) {
        // no-op
    }
}
