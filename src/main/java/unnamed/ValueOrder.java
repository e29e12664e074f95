package unnamed;

/**
 * An order node whose notional value may be given by the server instead of price times quantity.
 */
public interface ValueOrder {
    /**
     * The value to show, or null to compute it.
     */
    Long getOverrideValue();
}
