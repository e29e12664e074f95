/*
 * Is the drawing target that chart painters work against. Text measurement lets a caller size
 * labels before it draws them. setDashPattern and setColor describe the path that the stroke,
 * draw, clip and fill calls then use. All coordinates and sizes are int pixels.
 */
package unnamed;

/**
 * Drawing surface used by painters and axes; sizes are in pixels.
 */
public interface ChartCanvas {

    /**
     * Returns the height of this context.
     *
     * @return the height of this context
     */
    int getHeight();

    /**
     * Returns the width of this context.
     *
     * @return the width of this context
     */
    int getWidth();

    /**
     * Returns approximate width of the string in pixels.
     *
     * @param str text string to measure
     * @return approximate width of the string in pixels
     */
    int getTextWidth(String str);

    /**
     * Returns approximate height of the text in pixels.
     *
     * @param str text string to measure
     * @return approximate height of the text in pixels
     */
    int getTextHeight(String str);

    /**
     * Sets dash pattern of the path.
     *
     * @param pattern  dash pattern of the path
     */
    void setDashPattern(float[] pattern);

    /**
     * Sets color of the path.
     *
     * @param color color of the path
     */
    void setColor(int color);

    /**
     * These path and shape calls take pixel coordinates in the same units as getWidth and
     * getHeight.
     */
    void moveTo(int x, int y);
    void lineTo(int x, int y);
    void strokeArc(int x, int y, int w, int h, int arc);
    /**
     * The quad methods take four corner points in order, from x1,y1 to x4,y4.
     */
    void strokeQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);
    /**
     * The curve methods take two end points with the point xc,yc between them in the argument
     * list.
     */
    void strokeCurve(int x1, int y1, int xc, int yc, int x2, int y2);
    void strokeRect(int x, int y, int w, int h);
    void drawText(int x, int y, String str);

    /**
     * The clip methods take the same shapes as the stroke and draw methods, and isClipped reports
     * whether a clip is in force.
     */
    boolean isClipped();
    void drawRect(int x, int y, int w, int h);
    void clipRect(int x, int y, int w, int h);
    void clipArc(int x, int y, int w, int h, int arc);
    void clipCurve(int x1, int y1, int xc, int yc, int x2, int y2);

    /**
     * fillRect and the draw methods repeat the stroke shapes, so painters can pick filled or
     * outlined output for the same geometry.
     */
    void fillRect(int x, int y, int w, int h);
    void drawArc(int x, int y, int w, int h, int arc);
    void drawQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);
    void drawCurve(int x1, int y1, int xc, int yc, int x2, int y2);
}
