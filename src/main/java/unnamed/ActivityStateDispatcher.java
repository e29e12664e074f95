package unnamed;

import com.fenvetro.dxmarket.client.ui.generic.activity.ConnectionEvent;

/**
 * A two-way state switcher that posts {@link ConnectionEvent}s to the event bus.
 */
public class ActivityStateDispatcher extends Action {

    private final Dispatcher eventBus;

    public ActivityStateDispatcher(Dispatcher eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onShow() {
        // onShow posts true and onHide posts false.
        eventBus.post(new ConnectionEvent(this, true));
    }

    @Override
    public void onHide() {
        eventBus.post(new ConnectionEvent(this, false));
    }

}
