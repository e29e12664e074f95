/*
 * Immutable pair of doubles set once in the constructor; the axis code reads the start and the
 * step through the getters.
 */
package unnamed;

/**
 * Ticks of a chart axis: the value of the first tick and the step between ticks.
 */
public class TickStep {

    private final double start;
    private final double step;

    public TickStep(double start, double step) {
        this.start = start;
        this.step = step;
    }

    public double getStart() {
        return start;
    }

    public double getStep() {
        return step;
    }
}
