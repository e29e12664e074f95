/*
 * Holds one toggle's on flag together with its parameter state. setOn changes only the flag, while
 * applyState replaces the state and resets the flag to the state's enabled value. Both invalidate
 * the context only when something actually changed.
 */
package unnamed;

/**
 * Single toggle UI integration details.
 */
public class ToggleFlag implements ToggleSource {
    private boolean on;
    /**
     * Availability and visibility are read from this state, which changes only through applyState.
     */
    private BooleanParamStateTO state = BooleanParamStateTO.DEFAULT;
    private final TradingContext context;

    public ToggleFlag(TradingContext context) {
        this.context = context;
    }

    @Override
    public boolean isOn() {
        return on;
    }

    @Override
    public boolean setOn(boolean state) {
        if (on != state) {
            on = state;
            context.invalidate();
            return true;
        }
        return false;
    }

    @Override
    public boolean isAvailable() {
        // Availability is the state's editable flag.
        return state.isEditable();
    }

    @Override
    public boolean isVisible() {
        return state.isVisible();
    }

    boolean applyState(BooleanParamStateTO update) {
        if (state.equals(update)) {
            return false;
        }
        state = update;
        // A new state overrides any value set earlier through setOn.
        on = state.isEnabled();
        context.invalidate();
        return true;
    }
}
