package unnamed;

/**
 * The chart events tracked when the user picks a chart type (0, 1 or 2); each carries its name as
 * its source.
 */
public final class ChartEvents {

    public static final ChartEvent CHART_TYPE_0_SELECTED = new ChartEvent("CHART_TYPE_0_SELECTED");
    public static final ChartEvent CHART_TYPE_1_SELECTED = new ChartEvent("CHART_TYPE_1_SELECTED");
    public static final ChartEvent CHART_TYPE_2_SELECTED = new ChartEvent("CHART_TYPE_2_SELECTED");

    private ChartEvents() {
    }
}
