package unnamed;

/**
 * Groups series with their canvas and style; the array is stored as given.
 */
public class SeriesGroup {

    private Series[] series;
    private Canvas2 canvas;
    private ChartStyle style;
    private int index;

    public Series[] getSeries() {
        return series;
    }

    public void setSeries(Series[] series) {
        this.series = series;
    }

    public Canvas2 getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas2 canvas) {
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
