/*
 * An event holding an instrument that no getter exposes; accept dispatches it to the visitor.
 */
package unnamed;

public class InstrumentEvent extends Event {

    private final Instrument2 instrument;

    public InstrumentEvent(Object source, Instrument2 instrument) {
        super(source);
        this.instrument = instrument;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
