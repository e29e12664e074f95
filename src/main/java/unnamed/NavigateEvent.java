/*
 * An Event that dispatches itself to the Visitor's visit overload for NavigateEvent and returns
 * that overload's result.
 */
package unnamed;

/**
 * Asks the order editor to open the screen of the current order's instrument.
 */
public class NavigateEvent extends Event {
    public NavigateEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
