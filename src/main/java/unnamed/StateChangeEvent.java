/*
 * Carries both sides of a view state change; the parent's code, getNewState and getState all
 * report the new state, and only getOldState gives the prior one.
 */
package unnamed;

/**
 * A view state changed from one value to another; as a status message its code is the new state.
 */
public class StateChangeEvent extends StatusMessage {

    private final int oldState;
    private final int newState;

    public StateChangeEvent(int oldState, int newState) {
        super(newState);
        this.oldState = oldState;
        this.newState = newState;
    }

    public int getOldState() {
        return oldState;
    }

    public int getNewState() {
        return newState;
    }

    /**
     * The state now in force.
     */
    public int getState() {
        return newState;
    }
}
