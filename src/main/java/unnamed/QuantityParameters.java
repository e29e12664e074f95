package unnamed;

/**
 * Quantity part of the order editor's parameters.
 */
public interface QuantityParameters {
}
