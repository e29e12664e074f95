/*
 * An event with no payload; accept hands it to the visitor's overload for this class and returns
 * that call's boolean.
 */
package unnamed;

/**
 * Asks the screen to open the watchlist editor.
 */
public class OpenEditWatchlistAction extends Event {

    public OpenEditWatchlistAction(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
