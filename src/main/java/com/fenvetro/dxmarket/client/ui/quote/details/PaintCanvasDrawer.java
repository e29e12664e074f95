/*
 * Implements the chart's ChartCanvas drawing calls on an android.graphics.Canvas through five
 * pre-configured Paints: round-capped stroke, dashed stroke, text, fill and a dithered gradient
 * paint. setCanvas must run before any drawing method, since each draws straight onto the stored
 * canvas. setColor recolors every paint except the gradient paint. The gradient paint's shader is
 * set by moveTo or by mode 3 of the rounded-shape calls. Scratch Rect, RectF and Path fields are
 * reused across calls, so calls on one instance must not overlap.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.ChartCanvas;

/**
 * ChartCanvas implementation that draws onto an android.graphics.Canvas. Several method names do not
 * match what they draw, for example fillRect draws a line and strokeRect fills a rectangle, so
 * check each body before calling one.
 */
public class PaintCanvasDrawer implements ChartCanvas {
    /**
     * Scratch objects are overwritten by each call that uses them; drawRect and drawCurve allocate
     * their own Path instead.
     */
    private Rect r = new Rect();
    private RectF rf = new RectF();
    private final Path path = new Path();
    protected android.graphics.Canvas canvas;
    private int width, height;
    private Paint strokePaint = new Paint();
    private Paint dashPaint;
    private Paint textPaint;
    private Paint fillPaint;
    private Paint gradientPaint;
    /**
     * color starts at 0, which is the value the constructor applies.
     */
    private int gradientStart, gradientEnd, gradientHeight, color;

    /**
     * Text uses the platform sans-serif family in its normal style.
     */
    public PaintCanvasDrawer(float width) {
        this(width, Typeface.create("sans-serif", Typeface.NORMAL));
    }

    /**
     * The width sets the stroke width of both line paints; the fill and gradient paints keep their
     * default stroke width.
     */
    public PaintCanvasDrawer(float width, Typeface typeface) {
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(width);
        // Dashes are 10 px on and 10 px off, starting at phase 0, whatever the stroke width.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0);
        textPaint.setTypeface(typeface);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        gradientPaint.setDither(true);

        // Applies color 0, transparent black, to every paint except the gradient paint, so shapes
        // are invisible until setColor receives another value.
        applyColor(color);
    }

    /**
     * A replacement paint keeps its own color until setColor gets a value different from the
     * current one, because setColor skips unchanged colors.
     */
    protected void setDashPaint(Paint dashPaint) {
        this.dashPaint = dashPaint;
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
    }

    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    /**
     * Must be called before drawing; width and height are only reported back by the getters and
     * clip nothing here.
     */
    public void setCanvas(android.graphics.Canvas canvas, int width, int height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isClipped() {
        return true;
    }

    @Override
    public void fillRect(int x1, int y1, int x2, int y2) {
        canvas.drawLine(x1, y1, x2, y2, strokePaint);
    }

    @Override
    public void setDashPattern(float[] pattern) {
        // Draws the array as separate line segments with the stroke paint, four floats (x0, y0,
        // x1, y1) per segment; the dash paint is not changed.
        canvas.drawLines(pattern, strokePaint);
    }

    @Override
    public void drawRect(int x1, int y1, int x2, int y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        // Draws a single dashed segment from the first point to the second.
        canvas.drawPath(path, dashPaint);
    }

    @Override
    public void strokeRect(int x1, int y1, int x2, int y2) {
        canvas.drawRect(ViewUtils.setRect(r, x1, y1, x2, y2), fillPaint);
    }

    @Override
    public void drawArc(int x1, int y1, int x2, int y2, int r) {
        // The last argument is the corner radius on both axes. drawArc outlines the rounded
        // rectangle, strokeArc fills it and clipArc paints it with the gradient.
        canvas.drawRoundRect(ViewUtils.setRectF(rf, x1, y1, x2, y2), r, r, strokePaint);
    }

    @Override
    public void clipRect(int x1, int y1, int x2, int y2) {
        // Uses whichever shader was set last, by moveTo or by a mode-3 curve call.
        canvas.drawRect(ViewUtils.setRect(r, x1, y1, x2, y2), gradientPaint);
    }

    @Override
    public void strokeArc(int x1, int y1, int x2, int y2, int r) {
        canvas.drawRoundRect(ViewUtils.setRectF(rf, x1, y1, x2, y2), r, r, fillPaint);
    }

    @Override
    public void clipArc(int x1, int y1, int x2, int y2, int r) {
        canvas.drawRoundRect(ViewUtils.setRectF(rf, x1, y1, x2, y2), r, r, gradientPaint);
    }

    public void reset() {
    }

    @Override
    public void drawCurve(int x1, int y1, int x2, int y2, int x3, int y3) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        // Returning to the first point closes the triangle before it is filled.
        path.lineTo(x1, y1);
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public void drawText(int x, int y, String text) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Font metrics top is negative, so subtracting it puts the top of the text at y. With top
        // -12 and y 100, the baseline lands at 112.
        canvas.drawText(text, x - fm.leading, y - fm.top, textPaint);
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
    }

    @Override
    public int getTextWidth(String text) {
        // Truncates the float advance width; for example, 37.8 becomes 37.
        return (int) textPaint.measureText(text);
    }

    @Override
    public int getTextHeight(String text) {
        // Measures tight ink bounds into the scratch r, so the height depends on the glyphs: a
        // string without descenders is shorter than one with them.
        textPaint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    @Override
    public void setColor(int color) {
        // The first call with 0 does nothing, because the constructor already applied 0.
        if (this.color != color) {
            applyColor(color);
        }
    }

    /**
     * The gradient paint is left out, since its colors come from its shader.
     */
    private void applyColor(int color) {
        this.color = color;
        strokePaint.setColor(color);
        fillPaint.setColor(color);
        textPaint.setColor(color);
        dashPaint.setColor(color);
    }

    @Override
    public void moveTo(int gradientStart, int gradientEnd) {
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        updateGradient();
    }

    @Override
    public void lineTo(int x, int y) {
        // Translations accumulate on the canvas: two calls with (10, 0) shift all later drawing 20
        // px to the right.
        canvas.translate(x, y);
    }

    @Override
    public void strokeCurve(int mode, int x1, int y1, int x2, int y2, int radius) {
        // With all four flags true, every corner is an arc centered on the corner point, cut into
        // the rectangle.
        drawCornerPath(selectPaint(mode, x1, y1, x2), x1, y1, x2, y2, radius, true, true, true, true);
    }

    // Mode 2 fills, mode 3 fills with a horizontal gradient, any other mode strokes.
    private Paint selectPaint(int mode, int x1, int y1, int x2) {
        Paint p;
        switch (mode) {
            case 3:
                p = gradientPaint;
                // Runs horizontally from x1 to x2 along y1 and replaces the shader moveTo set;
                // later gradientPaint calls keep it until moveTo runs again.
                p.setShader(new LinearGradient(x1, y1, x2, y1, gradientStart, gradientEnd, Shader.TileMode.CLAMP));
                break;
            case 2:
                p = fillPaint;
                break;
            default:
                p = strokePaint;
        }
        return p;
    }

    // Outlines the rectangle with a corner arc of radius r at each corner; each flag selects the arc form for one corner.
    private void drawCornerPath(Paint paint, int x1, int y1, int x2, int y2, int r, boolean f, boolean t, boolean c, boolean cc) {
        path.rewind();
        path.moveTo(x1 + r, y1);
        // With the flag true the arc box is centered on the corner. For x1 = y1 = 0 and r = 5 the
        // box is (-5,-5)-(5,5), and the arc starts at 0 degrees at (5,0) and sweeps 90 degrees
        // clockwise to (0,5). With false, the box reaches 2r inward from the corner, the start
        // angle is 90 degrees earlier and the sweep is reversed.
        path.arcTo(cornerBounds(x1, y1, r, f, 1, 1), offsetAngle(0, f), signedAngle(90, f));
        path.lineTo(x1, y2 - r);
        path.arcTo(cornerBounds(x1, y2, r, t, 1, -1), offsetAngle(270, t), signedAngle(90, t));
        path.lineTo(x2 - r, y2);
        path.arcTo(cornerBounds(x2, y2, r, c, -1, -1), offsetAngle(180, c), signedAngle(90, c));
        path.lineTo(x2, y1 + r);
        path.arcTo(cornerBounds(x2, y1, r, cc, -1, 1), offsetAngle(90, cc), signedAngle(90, cc));
        path.lineTo(x1 + r, y1);
        canvas.drawPath(path, paint);
    }

    private RectF cornerBounds(int x, int y, int r, boolean c, int dx, int dy) {
        // dx and dy point from the corner into the rectangle, so the non-centered box spans 2r
        // toward the inside.
        int d = r + r;
        return c ? ViewUtils.setRectF(rf, x - r, y - r, x + r, y + r) :
                ViewUtils.setRectF(rf, x, y, x + dx * d, y + dy * d);
    }

    /**
     * Android measures angles clockwise from 3 o'clock because y grows downward.
     */
    private int offsetAngle(int angle, boolean cw) {
        return angle + (cw ? 0 : -90);
    }

    private int signedAngle(int angle, boolean sign) {
        return sign ? angle : -angle;
    }

    @Override
    public void clipCurve(int mode, int x1, int y1, int x2, int y2, int radius) {
        // Only the two corners on the x1 side use the centered arc; the x2 corners use the other
        // form.
        drawCornerPath(selectPaint(mode, x1, y1, x2), x1, y1, x2, y2, radius, true, true, false, false);
    }

    @Override
    public void drawQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        path.rewind();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        // close joins the fourth point back to the first before filling.
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public void strokeQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        path.rewind();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.close();
        canvas.drawPath(path, gradientPaint);
    }

    /**
     * Only stored; it takes effect the next time moveTo rebuilds the shader.
     */
    public void setGradientHeight(int gradientHeight) {
        this.gradientHeight = gradientHeight;
    }

    private void updateGradient() {
        // The gradient runs from y = 0 to gradientHeight in the canvas's local coordinates, so
        // lineTo translations move it too, and it clamps beyond both ends.
        gradientPaint.setShader(new LinearGradient(0, 0, 0, gradientHeight, gradientStart, gradientEnd, Shader.TileMode.CLAMP));
    }
}
