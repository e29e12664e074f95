/*
 * Draws one bar from the left edge when side is 0, or from the right edge when side is 1; any
 * other side draws nothing. The bar's width and opacity come from level and fraction through
 * scaledSize and computeAlpha, using the full bounds width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

public class SideBarDrawable extends RatioDrawable {

    private Paint paint;
    private double fraction;
    private int side = 0;
    private float level = 0f;

    public SideBarDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    public void setColor(int c) {
        this.paint.setColor(c);
    }

    public void setLevel(float level) {
        this.level = level;
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public void setSide(int side) {
        this.side = side;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A fraction of 0 or NaN, including the unset default, skips drawing.
        if (fraction == 0.0 || Double.isNaN(fraction)) {
            return;
        }
        paint.setAlpha(computeAlpha(level, fraction));
        int w = scaledSize(bounds.width(), level, fraction);
        // side 0 grows from the left edge, side 1 from the right edge
        if (0 == side) {
            canvas.drawRect(0f, 0f, w, bounds.height(), paint);
        } else if (1 == side) {
            // For bounds 100 wide and w = 30, the bar covers x from 70 to 100.
            canvas.drawRect(bounds.width() - w, 0f, bounds.width(), bounds.height(), paint);
        }
    }

    public void setFraction(double fraction) {
        this.fraction = fraction;
    }
}
