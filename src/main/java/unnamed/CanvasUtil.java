/*
 * Static helpers over a ChartCanvas: reading its width, placing text at the centre of the canvas,
 * and stroking a circle from its centre and radius.
 */
package unnamed;

/**
 * Static drawing helpers over ChartCanvas.
 */
public final class CanvasUtil {

    public static int getWidth(final ChartCanvas canvas) {
        return canvas.getWidth();
    }

    public static void drawCentered(final ChartCanvas canvas, final String text) {
        // Integer division floors the margin, so a canvas 200 wide with text 61 wide puts x at 69.
        final int x = (canvas.getWidth() - canvas.getTextWidth(text)) / 2;
        final int y = (canvas.getHeight() - canvas.getTextHeight(text)) / 2;
        canvas.drawText(x, y, text);
    }

    public static void drawCircle(final ChartCanvas canvas, final int x, final int y, final int radius) {
        canvas.strokeArc(x - radius, y - radius, x + radius, y + radius, radius);
    }
}
