/*
 * Picks one of four ChartPainter routines from the ChartSettings candle width and passes it the
 * range, canvas, viewport and layout numbers unchanged.
 */
package unnamed;

/**
 * Draws the series in the style selected by the candle width setting
 */
public class ChartLayerPainter implements Painter {

    @Override
    public void paint(ChartSettings chartSettings, ChartCanvas canvas, ChartRange model,
                      ChartViewport path, int origin, int cellWidth, int topMargin,
                      int margin) {
        // 0 draws lines, 1 a line area, 2 bars with a last argument of 1, and 3 high-low bars, the
        // only routine that gets the margin; any other value matches no case and nothing is drawn.
        switch (chartSettings.getCandleWidth()) {
            case 0:
                ChartPainter.drawLines(model, canvas, path, origin, cellWidth, topMargin);
                break;
            case 1:
                ChartPainter.drawLineArea(model, canvas, path, origin, cellWidth, topMargin);
                break;
            case 2:
                ChartPainter.drawBarSeries(model, canvas, path, origin, cellWidth, topMargin, 1);
                break;
            case 3:
                ChartPainter.drawHighLowBars(model, canvas, path, origin, cellWidth, topMargin, margin);
                break;
        }
    }
}
