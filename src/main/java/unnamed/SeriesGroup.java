/*
 * Mutable holder bundling a Series array with the ChartCanvas and ChartStyle used for it and an
 * integer index; each setter stores the given reference or value unchanged.
 */
package unnamed;

public class SeriesGroup {

    private Series[] series;
    private ChartCanvas canvas;
    private ChartStyle style;
    /**
     * No range check is made; any int, including a negative one, is stored as given.
     */
    private int index;

    public Series[] getSeries() {
        return series;
    }

    /**
     * The array is kept by reference, so later edits by the caller are visible through getSeries.
     */
    public void setSeries(Series[] series) {
        this.series = series;
    }

    public ChartCanvas getCanvas() {
        return canvas;
    }

    public void setCanvas(ChartCanvas canvas) {
        this.canvas = canvas;
    }

    public ChartStyle getStyle() {
        return style;
    }

    public void setStyle(ChartStyle style) {
        this.style = style;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
