/*
 * Mutable configuration for a chart grid: pixel width and height, row and column counts, spacing,
 * depth, x and y offsets, timestamps, a primary and a secondary ChartAxis, a Segment array and an
 * integer view mode. Accessors only store and return values, with no range checks and no values
 * derived from one another. Object fields are kept by reference, so a caller that holds the same
 * instance sees later changes.
 */
package unnamed;

public class ChartConfig
{
    private int width;

    private int height;

    private int rowCount;

    private int columnCount;

    private ChartTimestamps timestamps;

    private int spacing;

    private int depth;

    /**
     * Unlike the int geometry fields, the offsets are doubles, so fractional shifts are kept
     * exactly as passed.
     */
    private double offsetX;

    private double offsetY;

    /**
     * The primary and secondary axes are independent objects; nothing here links their ranges,
     * styles or data.
     */
    private ChartAxis primaryChart;

    private ChartAxis secondaryChart;

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    /**
     * @return the chart height
     */
    public int getHeight()
    {
        return height;
    }

    public double getOffsetY()
    {
        return offsetY;
    }

    /**
     * @param offsetY the vertical offset
     */
    public void setOffsetY(double offsetY)
    {
        this.offsetY = offsetY;
    }

    /**
     * @return the number of rows
     */
    public int getRowCount()
    {
        return rowCount;
    }

    public void setRowCount(int rowCount)
    {
        this.rowCount = rowCount;
    }

    /**
     * @return the depth of a chart
     */
    public int getDepth()
    {
        return depth;
    }

    public void setDepth(int depth)
    {
        this.depth = depth;
    }

    public double getOffsetX()
    {
        return offsetX;
    }

    /**
     * @param offsetX the horizontal offset
     */
    public void setOffsetX(double offsetX)
    {
        this.offsetX = offsetX;
    }

    public ChartTimestamps getTimestamps()
    {
        return timestamps;
    }

    public void setTimestamps(ChartTimestamps timestamps)
    {
        this.timestamps = timestamps;
    }

    public ChartAxis getPrimaryChart() {
        return primaryChart;
    }

    public void setPrimaryChart(ChartAxis primaryChart) {
        this.primaryChart = primaryChart;
    }

    public ChartAxis getSecondaryChart() {
        return secondaryChart;
    }

    public void setSecondaryChart(ChartAxis secondaryChart) {
        this.secondaryChart = secondaryChart;
    }

    /**
     * @return the number of columns in this chart
     */
    public int getColumnCount()
    {
        return columnCount;
    }

    public void setColumnCount(int columnCount)
    {
        this.columnCount = columnCount;
    }

    public int getSpacing()
    {
        return spacing;
    }

    public void setSpacing(int spacing)
    {
        this.spacing = spacing;
    }

    /**
     * @return the segments of this chart
     */
    public Segment[] getSegments() {
        return segments;
    }

    /**
     * The array itself is stored, not a copy, so edits the caller makes to it afterwards show
     * through getSegments.
     */
    public void setSegments(Segment[] segments) {
        this.segments = segments;
    }

    public int getViewMode() {
        return viewMode;
    }

    /**
     * Any int is accepted; no set of allowed modes is enforced here.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    private Segment[] segments;
    private int viewMode;
}
