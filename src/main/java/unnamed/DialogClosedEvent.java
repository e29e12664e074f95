/*
 * The source is the closed dialog and the confirmed flag is fixed at construction; accept routes
 * the event to the visitor's overload for DialogClosedEvent.
 */
package unnamed;

/**
 * A dialog was closed; the flag tells whether it was confirmed.
 */
public class DialogClosedEvent extends Event {

    private final boolean confirmed;

    public DialogClosedEvent(Object dialog, boolean confirmed) {
        super(dialog);
        this.confirmed = confirmed;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
