package unnamed;

/**
 * Minimum value with the stack mode of the series drawn against it.
 */
public interface ValueRange {
    double getMinValue();

    int getStackMode();
}
