/*
 * Contract for starting and stopping a horizontal fling animation.
 */
package unnamed;

import android.content.Context;

public interface FlingScroller {
    void start(ChartTouchCallbacks callbacks, Context context, final int startX, final int maxX, final float velocityX);

    void stop();
}
