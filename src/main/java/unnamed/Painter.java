package unnamed;

/**
 * Paints some stuff in the chart.
 */
public interface Painter {

    /**
     * Paints this stuff in the given view rectangle.
     */
    void paint(ChartSettings settings, ChartCanvas canvas, ChartRange range, ChartViewport viewport, int x, int y, int w, int h);
}
