/*
 * Draws a bar from the left edge whose width and opacity both come from alphaFactor relative to
 * fraction, using RatioDrawable's helpers. Callers set the color, alphaFactor and fraction before
 * a draw, and a fraction of 0 draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;

public class BarDrawable extends RatioDrawable {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Relative value that scales both the bar width and its alpha. */
    private float alphaFactor = 0;
    private double fraction;

    public void setBarColor(int foreground) {
        this.paint.setColor(foreground);
    }

    public void setAlphaFactor(float alphaFactor) {
        this.alphaFactor = alphaFactor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (fraction != 0 && fraction != Double.NaN) {
            // Example: alphaFactor 0.5 and fraction 1 on bounds 200 pixels wide give alpha
            // (0.5*0.7+0.3)*255 = 165 and a bar 100 pixels wide.
            paint.setAlpha(computeAlpha(alphaFactor, fraction));
            canvas.drawRect(0, 0, scaledSize(getBounds().width(), alphaFactor, fraction),
                    bounds.height(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setFraction(double fraction) {
        this.fraction = fraction;
    }
}
