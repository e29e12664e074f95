package unnamed;

/**
 * Supplies the values that price tokens in an evaluated expression refer to.
 */
public interface IndexedValueSource {

    /**
     * Returns an indexed price value.
     * @param index an index of the price.
     * @return a price value
     */
    double valueAt(int index);
}
