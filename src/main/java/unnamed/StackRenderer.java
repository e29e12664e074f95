package unnamed;

/**
 * Draws the order and position stacks in the chart's price column.
 */
public interface StackRenderer {

    void renderColumn(ChartAxis axis, ArrayFilterList stacks, ChartStackState state);

    boolean isVisible();
}
