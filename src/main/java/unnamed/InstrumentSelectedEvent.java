/*
 * Immutable event carrying the chosen symbol and its source. accept hands the event to the
 * visitor's overload for this type and returns whatever that visit returns.
 */
package unnamed;

/**
 * The user picked an instrument (its symbol) in the order editor's search.
 */
public class InstrumentSelectedEvent extends Event {
    private final String instrument;

    public InstrumentSelectedEvent(Object source, String instrument) {
        super(source);
        this.instrument = instrument;
    }

    public String getInstrument() {
        return instrument;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
