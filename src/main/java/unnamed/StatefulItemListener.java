/*
 * Maps live-object state changes onto the screen state returned by getView. Falling out of date
 * shows the state; becoming up to date or inactive clears it through notifyUpdate, which
 * subclasses may override.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.generic.ScreenState;
import com.fenvetro.dxmarket.client.ui.generic.StateNotifier;

public abstract class StatefulItemListener implements LiveObjectStateListener {

    private final StateNotifier listener;

    public StatefulItemListener(StateNotifier listener) {
        this.listener = listener;
    }

    @Override
    public void becomeInactive(LiveObject item) {
        notifyUpdate();
    }

    @Override
    public void becomeNotUpToDate(LiveObject item) {
        listener.showState(getView());
    }

    @Override
    public void becomeUpToDate(LiveObject item) {
        notifyUpdate();
    }

    protected void notifyUpdate() {
        listener.clearState(getView());
    }

    protected abstract ScreenState getView();

}
