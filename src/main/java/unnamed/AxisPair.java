/*
 * Fixed pairing of two ChartViewport references set once by the constructor; either may be null,
 * since nothing checks them.
 */
package unnamed;

public class AxisPair {

    private final ChartViewport first;
    private final ChartViewport second;

    public AxisPair(ChartViewport first, ChartViewport second) {
        this.first = first;
        this.second = second;
    }

    public ChartViewport getFirst() {
        return first;
    }

    public ChartViewport getSecond() {
        return second;
    }
}
