package unnamed;

/**
 * Interface for listening to price slider state changes
 */
public interface PriceSliderListener {

    /**
     * Called when the slider's enabled state changes
     */
    void onEnabledChanged(boolean enabled);

    /**
     * Called when an item is removed from the slider
     */
    void onItemRemoved(int index);

    /**
     * Called when the slider's ready state changes
     */
    void onReadyChanged(boolean ready);

    /**
     * Called when the control to add new items should be enabled or disabled
     */
    void onCanAddChanged(boolean canAdd);
}
