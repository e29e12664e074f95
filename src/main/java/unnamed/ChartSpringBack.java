/*
 * Contract for animating a horizontal scroll over a fixed distance.
 */
package unnamed;

import android.content.Context;

public interface ChartSpringBack {
    void start(ChartScrollCallbacks callbacks, Context context, final int startX, final int distanceX);
}
