/*
 * Adapter for both listener interfaces. New data first calls resetState and then handleData; a
 * disconnect first calls resetState and then handleDisconnect. Subclasses override only the hooks
 * they need, and the three state-change callbacks do nothing.
 */
package unnamed;

public abstract class BaseSessionListener implements DisconnectListener, LiveObjectStateListener {

    @Override
    public void dataChanged(LiveObject archive) {
        resetState();
        handleData(archive);
    }

    @Override
    public void onDisconnect(Object source, boolean navBarModelChanged) {
        resetState();
        handleDisconnect();
    }

    protected void resetState() {}
    protected void handleData(LiveObject archive) {}

    protected void handleDisconnect() {}

    @Override
    public void becomeInactive(LiveObject archive) {}

    @Override
    public void becomeNotUpToDate(LiveObject archive) {}

    @Override
    public void becomeUpToDate(LiveObject archive) {}
}
