/*
 * Immutable event with a source and the name for the title. accept dispatches to the visitor's
 * visit overload for this type and passes back its result.
 */
package unnamed;

/**
 * Tells the screen which instrument or watchlist is shown now, by the name to put in its title.
 */
public class InstrumentSelection extends Event {

    private final String name;

    public InstrumentSelection(Object source, String name) {
        super(source);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
