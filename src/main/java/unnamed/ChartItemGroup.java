/*
 * Describes where an item sits in a stack. All fields except y are fixed at construction. Only y
 * can be moved later through setY, so a layout pass can shift a group vertically without
 * rebuilding it.
 */
package unnamed;

/**
 * Place of one chart item in its stack. The range is the stop-loss / take-profit span drawn for a
 * selected order; Integer.MAX_VALUE marks an end it does not have.
 */
public class ChartItemGroup implements ChartItemView {

    private final ChartItem item;
    private final int offset;
    private final int rangeStart;
    private final int rangeEnd;
    private final boolean selected;
    /**
     * This field is not final, unlike the others, because setY rewrites it after construction.
     */
    private int y;

    public ChartItemGroup(ChartItem item, int offset, int y, int rangeStart, int rangeEnd, boolean selected) {
        this.item = item;
        this.offset = offset;
        this.y = y;
        // The range ends are stored as passed; nothing here checks that rangeStart is at most
        // rangeEnd.
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.selected = selected;
    }

    @Override
    public ChartItem getItem() {
        return item;
    }

    /**
     * Position of the item within its stack.
     */
    public int getOffset() {
        return offset;
    }

    @Override
    public int getY() {
        return y;
    }

    /**
     * Any int is accepted; no bounds are checked against the stack.
     */
    public void setY(int y) {
        this.y = y;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public boolean isSelected() {
        return selected;
    }
}
