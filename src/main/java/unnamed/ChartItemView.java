/*
 * Read-only view of a laid-out item, implemented by ChartItemGroup.
 */
package unnamed;

/**
 * An item as laid out in a chart stack: the item and the height it is drawn at.
 */
public interface ChartItemView {

    ChartItem getItem();

    int getY();
}
