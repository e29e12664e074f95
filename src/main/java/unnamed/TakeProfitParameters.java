package unnamed;

/**
 * Take profit part of the order editor's parameters.
 */
public interface TakeProfitParameters {
}
