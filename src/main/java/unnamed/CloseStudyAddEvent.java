/*
 * Event with only a source; accept double-dispatches to the Visitor's overload for this type.
 */
package unnamed;

/**
 * The add-study page was closed.
 */
public class CloseStudyAddEvent extends Event {

    public CloseStudyAddEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
