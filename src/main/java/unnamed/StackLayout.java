/*
 * Fixes, once at construction, the minimum pixel gap between stacked chart items as the label
 * height plus the style's label padding; buildStacks reads it to decide where one stack ends and
 * the next begins.
 */
package unnamed;

/**
 * How close stacked chart items may come: items nearer than the distance (in pixels) to the
 * previous one join its stack, so their labels never overlap.
 */
public class StackLayout {
    private final int distance;

    public StackLayout(int labelHeight, ChartStyle style) {
        // Labels are laid out one label height plus the style's padding apart (ColumnRenderer).
        this.distance = labelHeight + style.getLabelPadding();
    }

    public int getDistance() {
        return distance;
    }
}
