package unnamed;

/**
 * Writes the labels of the order and position stacks on the chart.
 */
public interface ChartStackState {

    /**
     * Label of one item.
     */
    String format(ChartItem item);

    /**
     * Label of a collapsed stack of several items.
     */
    String formatGroup(ElementSequence group);
}
