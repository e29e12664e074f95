/*
 * Receiver of per-frame horizontal scroll steps and a final end signal.
 */
package unnamed;

public interface ChartScrollCallbacks {
    void onScrollDelta(int delta);

    void onScrollEnd();
}
