package unnamed;

/**
 * Stop price part of the order editor's parameters.
 */
public interface StopPriceParameters {
}
