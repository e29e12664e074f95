package unnamed;

/**
 * A floating-point parameter of the order being edited.
 */
public interface DoubleParameter extends NumberParameter {
}
