/*
 * Two ToggleFlags are fed from the day-session and extended-session parts of one order validation.
 * fillParameters copies their on states back into the order parameters as the day and extended
 * session flags.
 */
package unnamed;

/**
 * A pair of toggles.
 */
public class PairToggles {
    private final ToggleFlag first;
    private final ToggleFlag second;
    private final TradingContext window;

    public PairToggles(TradingContext context) {
        window = context;
        first = new ToggleFlag(context);
        second = new ToggleFlag(context);
    }

    public ToggleSource getFirst() {
        return first;
    }

    public ToggleSource getSecond() {
        return second;
    }

    public void applyValidation(OrderValidationDetails2 validation) {
        boolean didChange = first.applyState(validation.getDaySessionValidation());
        // The second applyState is evaluated before the OR, so both flags always update. A single
        // activation notification covers a change in either flag.
        didChange = second.applyState(validation.getExtendedSessionValidation()) || didChange;
        if (didChange) {
            window.getNotifier().notifyActivated(this);
        }
    }

    public void fillParameters(OrderEditorParameters3 params) {
        params.setDaySession(first.isOn());
        params.setExtendedSession(second.isOn());
    }
}
