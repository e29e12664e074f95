/*
 * Sizing helpers for bar drawables: scaledSize maps scale/max onto a pixel length, and
 * computeAlpha maps alpha/max into an opacity from 30% up.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Base class for Drawable with scaled size. */
public abstract class RatioDrawable extends Drawable {

    protected int scaledSize(int size, double scale, double max) {
        // A max below 1 shrinks the result to two thirds, and a max of 0 yields 0 instead of
        // dividing by zero.
        return max != 0 ? (int) (size * (max < 1 ? 2.0 / 3 : 1) * scale / max) : 0;
    }

    protected int computeAlpha(double alpha, double max) {
        return (int) ((alpha / max * 0.7 + 0.3) * 255);
    }
}
