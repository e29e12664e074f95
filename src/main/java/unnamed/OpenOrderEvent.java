/*
 * An event with no payload; accept calls the visitor's overload for this class and returns that
 * call's boolean result.
 */
package unnamed;

/**
 * Asks to open the order editor.
 */
public class OpenOrderEvent extends Event {

    public OpenOrderEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
