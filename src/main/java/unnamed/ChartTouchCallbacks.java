/*
 * Receiver of per-frame fling offsets and a final end notification.
 */
package unnamed;

public interface ChartTouchCallbacks {
    void onFlingDelta(int delta);

    void onFlingEnd();
}
