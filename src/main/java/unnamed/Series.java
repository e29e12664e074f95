package unnamed;

/**
 * Values are read by subseries and point index.
 */
public interface Series {

    int getSubseriesCount();

    ChartSpan getPointAt(int i);

    String getName();

    double getValue(int subseries, int i);

    int getType();

    LabelProvider getLabelAt(int index);

    /**
     * @return true if this series is visible
     */
    boolean isVisible();

    /**
     * Return the axis index this series is attached to
     * @return the axis index
     */
    int getAxisIndex();
}
