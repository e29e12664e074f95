/*
 * Carries one Instrument2 fixed at construction; accept routes the event to the visitor's
 * FullScreenChartEvent overload and returns its result.
 */
package unnamed;

/**
 * Asks to show the chart of an instrument full screen.
 */
public class FullScreenChartEvent extends Event {

    private final Instrument2 instrument;

    public FullScreenChartEvent(Object source, Instrument2 instrument) {
        super(source);
        this.instrument = instrument;
    }

    public Instrument2 getInstrument() {
        return instrument;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
