/*
 * Parameter holder for one label drawn by ColumnRenderer.drawLabelBox. Canvas, geometry and the
 * three colours are fixed at construction. Align, width, offset, text, padding and top are set per
 * label and kept until overwritten, so a reused instance needs all of them set before each draw.
 */
package unnamed;

class LabelBox {

    private final int bottomMargin;
    private final int fillStyle;
    private final int gap;
    /**
     * Holds a colour, not a size, as ColumnRenderer passes it.
     */
    private int width;
    /**
     * A second colour for two-colour labels, or -1 for a single colour.
     */
    private int offset;
    /**
     * Shape selector, 1, 2 or 3; any other value draws only the text.
     */
    private int align;
    private String text;
    /**
     * Moves the box left by this many pixels.
     */
    private int padding;
    /**
     * Vertical centre of the box.
     */
    private int top;
    /**
     * Used as the right-hand x from which the box is laid out leftwards.
     */
    private final int itemHeight;
    private final int leftMargin;
    private final int rightMargin;
    private final ChartCanvas canvas;


    LabelBox(final ChartCanvas canvas, final int itemHeight, final int leftMargin, final int rightMargin, final int bottomMargin, final int gap, final int fillStyle) {
        this.canvas = canvas;
        this.itemHeight = itemHeight;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.gap = gap;
        this.fillStyle = fillStyle;
    }

    public void setAlign(final int align) {
        this.align = align;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public void setOffset(final int offset) {
        this.offset = offset;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setPadding(final int padding) {
        this.padding = padding;
    }

    public void setTop(final int top) {
        this.top = top;
    }

    public int getAlign() {
        return this.align;
    }

    public ChartCanvas getCanvas() {
        return this.canvas;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    public int getFillStyle() {
        return this.fillStyle;
    }

    public int getGap() {
        return this.gap;
    }

    public int getWidth() {
        return this.width;
    }

    public int getOffset() {
        return this.offset;
    }

    public String getText() {
        return this.text;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getRightMargin() {
        return this.rightMargin;
    }

    public int getItemHeight() {
        return this.itemHeight;
    }

    public int getPadding() {
        return this.padding;
    }

    public int getTop() {
        return this.top;
    }
}
