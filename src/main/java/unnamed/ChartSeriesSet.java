/*
 * A mutable holder filled through setters before a legend is drawn. The series array starts empty
 * rather than null, while canvas and style start null and width starts at 0, so callers must set
 * those before use.
 */
package unnamed;

/**
 * What a chart legend is drawn from: the series it lists, the canvas and width it is laid out in,
 * and the chart style that colours it.
 */
public class ChartSeriesSet {

    private Series[] series = new Series[0];
    private ChartCanvas canvas;
    private int width;
    private ChartStyle style;

    public Series[] getSeries() {
        return series;
    }

    /**
     * The array reference is stored, not copied, so later changes the caller makes to its elements
     * show through here.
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public ChartStyle getStyle() {
        return style;
    }

    public void setStyle(ChartStyle style) {
        this.style = style;
    }
}
