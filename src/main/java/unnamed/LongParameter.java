package unnamed;

/**
 * A whole-number (or fixed-point) parameter of the order being edited.
 */
public interface LongParameter extends NumberParameter {
}
