package unnamed;

/**
 * Posts a {@link PopBackStackEvent} when the screen is shown (false) and hidden (true).
 */
@Deprecated
public class ScreenVisibilityNotifier extends Action {
    /**
     * Receives each event directly through handle; its return value is ignored.
     */
    private final Listener bus;

    public ScreenVisibilityNotifier(Listener bus) {
        this.bus = bus;
    }

    @Override
    public void onShow() {
        bus.handle(new PopBackStackEvent(this, false));
    }

    @Override
    public void onHide() {
        bus.handle(new PopBackStackEvent(this, true));
    }
}
