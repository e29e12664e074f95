/*
 * Event with a direction flag; accept hands it to the visitor's visit overload for this type and
 * returns what the visitor returns.
 */
package unnamed;

/**
 * Asks to switch the study pages; forward tells the direction.
 */
public class PageSwitchEvent extends Event {

    private final boolean forward;

    public PageSwitchEvent(Object source, boolean forward) {
        super(source);
        this.forward = forward;
    }

    public boolean isForward() {
        return forward;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
