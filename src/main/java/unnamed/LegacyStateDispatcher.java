package unnamed;

/**
 * A two-way switcher that posts {@link LegacyScreenEvent}s to the event bus.
 */
@Deprecated
public class LegacyStateDispatcher extends Action {

    private final Dispatcher eventBus;

    public LegacyStateDispatcher(Dispatcher eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onShow() {
        // Same flag convention as StateDispatcher: false on show, true on hide.
        eventBus.post(new LegacyScreenEvent(this, false));
    }

    @Override
    public void onHide() {
        eventBus.post(new LegacyScreenEvent(this, true));
    }
}
