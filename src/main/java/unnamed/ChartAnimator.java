package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;

/**
 * Holds the animation phases of a chart. Animations are performed using the ObjectAnimator class,
 * which requires API level 11.
 */
public class ChartAnimator {

  /**
   * The phase along the X axis.
   */
  protected float phaseX = 1f;

  /**
   * The phase along the Y axis, animated from 0 to 1 by {@link #animateY(int)}.
   */
  protected float phaseY = 1f;

  private ValueAnimator.AnimatorUpdateListener updateListener;

  public ChartAnimator() {

  }

  public ChartAnimator(ValueAnimator.AnimatorUpdateListener lsnr) {
    this.updateListener = lsnr;
  }

  /**
   * Animates values along the Y axis
   *
   * @param durationMillis animation duration in milliseconds
   */
  public void animateY(int durationMillis) {

    // ObjectAnimator needs API 11. Below that the call does nothing and phaseY keeps its value.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
      return;
    }

    // ObjectAnimator drives phaseY through a setPhaseY setter found by reflection, once per frame,
    // going from 0 to 1.
    ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
    animatorY.setDuration(durationMillis);
    // The listener from the constructor hears each frame; with the no-argument constructor it is
    // null.
    if (updateListener != null) {
      animatorY.addUpdateListener(updateListener);
    }
    animatorY.start();
  }

  /**
   * Gets the X-axis phase.
   *
   * @return the phase along the X axis
   */
  public float getPhaseX() {
    return phaseX;
  }

  /**
   * Gets the Y-axis phase that is used to animate the Y axis, 0 to 1.
   *
   * @return the phase along the Y axis
   */
  public float getPhaseY() {
    return phaseY;
  }

  /**
   * Sets the Y-axis phase. Called by the ObjectAnimator on each frame.
   *
   * @param phase the phase along the Y axis
   */
  public void setPhaseY(float phase) {
    phaseY = phase;
  }
}
