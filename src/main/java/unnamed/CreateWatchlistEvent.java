/*
 * Event carrying the name for a new watchlist, set once at construction; accept returns the
 * Visitor's result for its overload of this type.
 */
package unnamed;

/**
 * Asks to create a watchlist with this name.
 */
public class CreateWatchlistEvent extends Event {

    private final String name;

    public CreateWatchlistEvent(Object source, String name) {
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
