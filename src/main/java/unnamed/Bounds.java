/*
 * Immutable holder of the min, max and step for an order value; all three are fixed in the
 * constructor and only read afterwards.
 */
package unnamed;

/**
 * Allowed range of an order value and the increment it moves by, all DecimalValue longs.
 */
public final class Bounds {
    private final long min;
    private final long max;
    private final long increment;

    public Bounds(long min, long max, long increment) {
        this.min = min;
        this.max = max;
        this.increment = increment;
    }

    public long getMin() {
        return min;
    }

    public long getMax() {
        return max;
    }

    public long getIncrement() {
        return increment;
    }
}
