package unnamed;

/**
 * Interface for listening to slider item state changes
 */
public interface SliderItemListener {

    /**
     * Called when the slider item's general state has changed
     */
    void onChanged();

    /**
     * Called when the slider item's numeric value has changed
     */
    void onValueChanged(long value);

    /**
     * Called when the slider item's text representation has changed
     */
    void onTextChanged(String text);

    /**
     * Called when the slider item's quote data state has changed
     */
    void onStateChanged(boolean hasQuote);

    /**
     * Called when {@link PriceSliderItem#isDirty} may have changed.
     */
    void onRefresh();
}
