package unnamed;

/**
 * Used for tracking subset of points in a chart.
 */
public interface Indexed {
    /**
     * @return number of points tracked
     */
    int getCount();
    /**
     * @param i index of a point
     * @return index in chart data of i-th point
     */
    int getIndexAt(int i);
}
