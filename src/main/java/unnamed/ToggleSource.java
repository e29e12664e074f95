package unnamed;

/**
 * Data model for the UI toggles.
 */
public interface ToggleSource {
    /**
     * Current toggle state.
     */
    boolean isOn();

    /**
     * Sets the new state.
     * @param state the new state
     * @return {@code true} if data model changed
     */
    boolean setOn(boolean state);

    /**
     * Availability and visibility come from server-side state, not from setOn.
     */
    boolean isAvailable();

    boolean isVisible();
}
