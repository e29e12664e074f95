package unnamed;

/**
 * A two-way switcher that passes {@link FlaggedEvent}s to a screen.
 */
public class ScreenStateDispatcher extends Action {

    private final Listener screen;

    public ScreenStateDispatcher(Listener screen) {
        this.screen = screen;
    }

    @Override
    public void onShow() {
        // Events go straight to the screen rather than a bus; false on show, true on hide.
        screen.handle(new FlaggedEvent(this, false));
    }

    @Override
    public void onHide() {
        screen.handle(new FlaggedEvent(this, true));
    }
}
