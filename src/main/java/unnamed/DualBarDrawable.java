/*
 * Draws two bars side by side from the left edge of its bounds, with the second starting where the
 * first ends. Each bar's length and opacity come from its value and fraction through scaledSize
 * and computeAlpha. Half the bounds width is the length basis for both bars. Values default to 0,
 * and both fractions must be set before anything is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

public class DualBarDrawable extends RatioDrawable {

    private Paint firstPaint;
    private Paint secondPaint;
    /**
     * A fraction of 0 or NaN on either bar makes draw() paint nothing at all.
     */
    private double firstFraction;
    private double secondFraction;
    private double firstValue = 0;
    private double secondValue = 0;

    public DualBarDrawable() {
        firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public void setFirstColor(int c) {
        firstPaint.setColor(c);
    }

    public void setSecondColor(int c) {
        secondPaint.setColor(c);
    }

    public void setSecondValue(double secondValue) {
        this.secondValue = secondValue;
    }

    public void setFirstValue(double firstValue) {
        this.firstValue = firstValue;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the width is the basis for each bar; for example, bounds 200 pixels wide give w =
        // 100.
        int w = bounds.width() / 2;
        if (secondFraction == 0.0 || Double.isNaN(secondFraction) || Double.isNaN(firstFraction) || firstFraction == 0.0) {
            return;
        }
        int firstSize = scaledSize(w, firstValue, firstFraction);
        int secondSize = scaledSize(w, secondValue, secondFraction);
        // Alpha is set on every draw and replaces any alpha that came with the color passed to
        // setFirstColor.
        firstPaint.setAlpha(computeAlpha(firstValue, firstFraction));
        canvas.drawRect(0, 0, firstSize, bounds.height(), firstPaint);
        secondPaint.setAlpha(computeAlpha(secondValue, secondFraction));
        // Starts at firstSize so the second bar touches the end of the first.
        canvas.drawRect(firstSize, 0, firstSize + secondSize, bounds.height(), secondPaint);
    }

    public void setFirstFraction(double firstFraction) {
        this.firstFraction = firstFraction;
    }

    public void setSecondFraction(double secondFraction) {
        this.secondFraction = secondFraction;
    }
}
