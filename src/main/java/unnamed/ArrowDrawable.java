/*
 * Draws a stroked icon that morphs from three stacked horizontal bars into an arrow as progress
 * goes from 0 to 1. The constructor reads color, stroke width, gap, spin and the bar and arrow
 * lengths from the theme. Each setter stores its value and invalidates only when the value
 * changed. draw rebuilds the one shared Path on every call, interpolating each length, offset and
 * angle with lerp, then translates and possibly rotates the canvas before stroking.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;

public class ArrowDrawable extends Drawable {

    /**
     * Head-line angle in radians, used for the sin/cos split of the side lines and for
     * arrowHeadOffset.
     */
    private static final float ARROW_ANGLE = (float) Math.toRadians(45.0f);
    private final Paint paint = new Paint();
    private final Path path = new Path();

    private final int size;
    private float barLength;
    private float arrowSize;
    private float barLengthMax;
    private float arrowHeadOffset;
    private float gap;
    private boolean spin;
    private boolean flipped = false;
    private float progress;
    private int direction = 2;

    public ArrowDrawable(Context ctx) {
        Paint p = paint;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.MITER);
        p.setStrokeCap(Paint.Cap.BUTT);
        p.setAntiAlias(true);

        TypedArray a = ctx.getTheme().obtainStyledAttributes(
                null, R.styleable.ArrowDrawable, R.attr.arrowDrawableStyle, R.style.Widget_ArrowDrawable);
        setColor(a.getColor(R.styleable.ArrowDrawable_color, 0));
        setStrokeWidth(a.getDimension(R.styleable.ArrowDrawable_strokeWidth, 0.0f));
        setSpin(a.getBoolean(R.styleable.ArrowDrawable_spin, true));
        setGap(Math.round(a.getDimension(R.styleable.ArrowDrawable_gap, 0.0f)));
        // Final and read once, so getIntrinsicWidth and getIntrinsicHeight both report this one
        // square size.
        size = a.getDimensionPixelSize(R.styleable.ArrowDrawable_size, 0);
        // barLength, arrowSize and gap are rounded to whole pixels, while barLengthMax keeps its
        // fractional value.
        barLength = Math.round(a.getDimension(R.styleable.ArrowDrawable_barLength, 0.0f));
        arrowSize = Math.round(a.getDimension(R.styleable.ArrowDrawable_arrowSize, 0.0f));
        barLengthMax = a.getDimension(R.styleable.ArrowDrawable_barLengthMax, 0.0f);
        a.recycle();
    }

    public void setColor(int color) {
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
    }

    public void setStrokeWidth(float width) {
        if (paint.getStrokeWidth() != width) {
            paint.setStrokeWidth(width);
            // Half the stroke width projected at 45 degrees; for example, width 4 gives 2 × 0.707
            // ≈ 1.41. draw uses it to trim the middle bar and to shift the head lines at full
            // progress.
            arrowHeadOffset = (float) (width / 2 * Math.cos(ARROW_ANGLE));
            invalidateSelf();
        }
    }

    public void setGap(float gap) {
        if (gap != this.gap) {
            this.gap = gap;
            invalidateSelf();
        }
    }

    public void setSpin(boolean spin) {
        if (this.spin != spin) {
            this.spin = spin;
            invalidateSelf();
        }
    }

    public void setFlipped(boolean flipped) {
        if (this.flipped != flipped) {
            this.flipped = flipped;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int dir = direction;
        // Direction 1 always reverses; directions 2 and 3 depend on the layout direction
        boolean reverse = dir != 0 &&
                (dir == 1 ||
                        (dir == 3 ? DrawableCompat.getLayoutDirection(this) == 0 : DrawableCompat.getLayoutDirection(this) == 1));

        float s = this.arrowSize;
        // At progress 0 the side lines are barLength long; at 1 they span the diagonal of an
        // arrowSize square, so arrowSize 10 gives √200 ≈ 14.14.
        float arrowWidth = lerp(this.barLength, (float) Math.sqrt(s * s * 2.0f), progress);
        float sbs = lerp(barLength, barLengthMax, progress);
        float middleBarCut = Math.round(lerp(0.0f, arrowHeadOffset, progress));
        float rotation = lerp(0.0f, ARROW_ANGLE, progress);

        // Both cases sweep 180 degrees: from -180 to 0 normally, and from 0 to 180 when reversed,
        // so a reversed arrow ends pointing the other way.
        float canvasRotate = lerp(reverse ? 0.0f : -180.0f, reverse ? 180.0f : 0.0f, progress);

        // Splits the side-line length into x and y steps; a length of 14.14 at 45° gives 10 for
        // both, so each head line ends 10 px right and 10 px up or down.
        float arrowWidthRounded = Math.round(arrowWidth * Math.cos(rotation));
        float arrowHeightRounded = Math.round(arrowWidth * Math.sin(rotation));

        path.rewind();
        float strokeWidth = paint.getStrokeWidth();

        // At progress 0 the side lines sit one stroke width plus gap from the middle bar, leaving
        // a visible gap between strokes. At 1 each crosses the axis by arrowHeadOffset, so the two
        // butt-capped ends overlap at the tip.
        float topBottomArrowSize = lerp(strokeWidth + gap, -arrowHeadOffset, progress);

        // Middle bar
        path.moveTo((-sbs / 2f) + middleBarCut, 0.0f);
        path.rLineTo(sbs - middleBarCut * 2.0f, 0.0f);
        // Arrow head lines
        path.moveTo(-sbs / 2f, topBottomArrowSize);
        path.rLineTo(arrowWidthRounded, arrowHeightRounded);
        path.moveTo(-sbs / 2f, -topBottomArrowSize);
        path.rLineTo(arrowWidthRounded, -arrowHeightRounded);

        path.close();

        canvas.save();

        // Align bounds
        float canvasHeight = bounds.height() - strokeWidth * 3f - gap * 2;
        float canvasHeightQuarter = (int) (canvasHeight) / 4;
        float center = canvasHeightQuarter * 2 + (strokeWidth * 1.5f + gap);

        canvas.translate(bounds.centerX(), center);
        if (spin) {
            // With spin, the rotation follows canvasRotate, and flipped XOR reverse negates the
            // sweep direction; without spin, a reversed arrow is simply turned 180 degrees.
            canvas.rotate(canvasRotate * ((flipped ^ reverse) ? -1 : 1));
        } else if (reverse) {
            canvas.rotate(180);
        }
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * progress is not clamped, so values outside 0..1 extrapolate every lerp in draw.
     */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    private static float lerp(float startValue, float endValue, float amount) {
        return startValue + (amount * (endValue - startValue));
    }
}
