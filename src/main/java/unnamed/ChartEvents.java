/*
 * Holds the chart-type constants, and the private constructor prevents instances.
 */
package unnamed;

/**
 * The chart type values sent with the chart type event when the user picks a chart type (0, 1 or
 * 2); each pairs its name with a distinct number.
 */
public final class ChartEvents {

    /**
     * The numbers run from 1 to 3, one above the chart index in each name.
     */
    public static final ValueType CHART_TYPE_0_SELECTED = new ValueType("CHART_TYPE_0", 1);
    public static final ValueType CHART_TYPE_1_SELECTED = new ValueType("CHART_TYPE_1", 2);
    public static final ValueType CHART_TYPE_2_SELECTED = new ValueType("CHART_TYPE_2", 3);

    private ChartEvents() {
    }
}
