package unnamed;

/**
 * Provides the value at the point before the current index
 */
public class PreviousValueProvider implements ValueRange {

    private ChartData source;
    private int index;

    /**
     * Returns the mid value one point before the stored index.
     */
    @Override
    public double getMinValue() {
        return source.getMidValue(index - 1);
    }

    @Override
    public int getStackMode() {
        return 0;
    }
}
