/*
 * Disconnect listener that treats any disconnect as completion: both arguments are ignored and the
 * overridable no-op onFinished runs.
 */
package unnamed;

/**
 * Listener for one session action; {@link #onFinished()} runs when the action completes.
 */
public class SessionTask implements DisconnectListener {

    @Override
    public void onDisconnect(Object source, boolean navBarModelChanged) {
        onFinished();
    }

    protected void onFinished() {
    }
}
