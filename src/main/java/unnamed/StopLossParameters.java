package unnamed;

/**
 * Stop loss part of the order editor's parameters.
 */
public interface StopLossParameters {
}
