/*
 * An Event with no data of its own; accept hands it to the Visitor and returns whatever that visit
 * call returns.
 */
package unnamed;

/**
 * Carries only its source. The visitor's overload for ConfirmOrderEvent handles it.
 */
public class ConfirmOrderEvent extends Event {
    public ConfirmOrderEvent(final Object source) {
        super(source);
    }
    
    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
