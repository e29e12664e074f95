package unnamed;

/**
 * Minimum value with an item count.
 */
public interface ValueRange {
    double getMinValue();

    int getCount();
}
