package unnamed;

/**
 * The user confirmed the order; the editor goes on to the confirmation screen.
 */
public class ConfirmEvent extends Event {
    public ConfirmEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
