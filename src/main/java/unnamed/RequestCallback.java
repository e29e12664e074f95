/*
 * Abstract adapter that maps two listener interfaces onto one success hook and one failure hook.
 * Only data changes and disconnects do anything; the other three state callbacks are empty.
 */
package unnamed;

/**
 * Callback of a one-shot request, used as both its state listener and its disconnect listener: the
 * reply's data is a success, a disconnect before it a failure.
 */
public abstract class RequestCallback implements LiveObjectStateListener, DisconnectListener {

    protected abstract void onSuccess(LiveObject modelToEdit);

    protected abstract void onFailure();

    @Override
    public void dataChanged(LiveObject subscription) {
        // Every data change calls onSuccess again; nothing here limits it to one call.
        onSuccess(subscription);
    }

    @Override
    public void onDisconnect(Object source, boolean navBarModelChanged) {
        onFailure();
    }

    @Override
    public void becomeInactive(LiveObject subscription) {
    }

    @Override
    public void becomeUpToDate(LiveObject subscription) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject subscription) {
    }
}
