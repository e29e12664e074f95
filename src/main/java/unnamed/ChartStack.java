/*
 * A fixed rectangle of bounds plus a mutable item list and two flags. The bounds are final, while
 * the list is made once and changed in place by whoever calls getItems.
 */
package unnamed;

/**
 * Chart item groups (ChartItemGroup) stacked at one place of the chart: the horizontal span
 * start..end and vertical span top..bottom they take, whether the stack is expanded to show each
 * group, and whether it is selected.
 */
public class ChartStack {

    /**
     * The list is final and never replaced, so every caller of getItems works on this one live
     * list.
     */
    private final ArrayFilterList items = new ArrayFilterList();
    private final int start;
    private final int end;
    private final int top;
    private final int bottom;
    /**
     * Both flags start false and are set independently; nothing here ties expanded to selected.
     */
    private boolean expanded;
    private boolean selected;

    public ChartStack(int start, int end, int top, int bottom) {
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    public ArrayFilterList getItems() {
        return items;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
