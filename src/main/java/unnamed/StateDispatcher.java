package unnamed;

/**
 * A two-way switcher that posts {@link FlaggedEvent}s to the event bus.
 */
public class StateDispatcher extends Action {

    private final Dispatcher eventBus;

    public StateDispatcher(Dispatcher eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onShow() {
        // The flag is inverted relative to the method: false on show, true on hide.
        eventBus.post(new FlaggedEvent(this, false));
    }

    @Override
    public void onHide() {
        eventBus.post(new FlaggedEvent(this, true));
    }
}
