package unnamed;

/**
 * Callback of a one-shot request, used as both its transport and its disconnect listener: the
 * reply's data is a success, a disconnect before it a failure.
 */
public abstract class RequestCallback implements Transport, DisconnectListener {

    protected abstract void onSuccess(AccountViewModel modelToEdit);

    protected abstract void onFailure();

    @Override
    public void dataChanged(AccountViewModel subscription) {
        onSuccess(subscription);
    }

    @Override
    public void onDisconnect(Object source, boolean navBarModelChanged) {
        onFailure();
    }

    @Override
    public void becomeInactive(AccountViewModel subscription) {
    }

    @Override
    public void becomeUpToDate(AccountViewModel subscription) {
    }

    @Override
    public void becomeNotUpToDate(AccountViewModel subscription) {
    }
}
