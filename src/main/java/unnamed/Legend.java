/*
 * Mutable description of one legend: its Tag array, its place in a grid by row and column index,
 * the gap and bar width used when laying it out, and the ChartAxis it belongs to. Accessors store
 * and return references without copying or checks; stepCount can only be read.
 */
package unnamed;

public class Legend
{
    private Tag[] tags;

    private int rowIndex;

    private int columnIndex;

    private int stepCount;

    private int gap;

    private ChartAxis chart;

    private int barWidth;

    /**
     * Keeps the passed array itself, so changes the caller makes to it afterwards alter what
     * getTags returns.
     */
    public void setTags(Tag[] tags)
    {
        this.tags = tags;
    }

    public Tag[] getTags()
    {
        return tags;
    }

    public int getBarWidth()
    {
        return barWidth;
    }

    public void setBarWidth(int barWidth)
    {
        this.barWidth = barWidth;
    }

    public ChartAxis getChart()
    {
        return chart;
    }

    public void setChart(ChartAxis chart)
    {
        this.chart = chart;
    }

    /**
     * @return the column index of this legend
     */
    public int getColumnIndex()
    {
        return columnIndex;
    }

    public void setColumnIndex(int columnIndex)
    {
        this.columnIndex = columnIndex;
    }

    public int getGap()
    {
        return gap;
    }

    public void setGap(int gap)
    {
        this.gap = gap;
    }

    /**
     * @return the row index of this legend
     */
    public int getRowIndex()
    {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex)
    {
        this.rowIndex = rowIndex;
    }

    public int getStepCount()
    {
        return stepCount;
    }
}
