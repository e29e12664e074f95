/*
 * Read by count and index, so callers can walk the items without knowing how they are stored.
 */
package unnamed;

/**
 * Items stacked over a chart (positions and orders), read by index.
 */
public interface ChartStackSource {

    int getItemCount();

    ChartItem getItem(int index);
}
