/*
 * Event carrying two flags, whether progress is showing and whether it may be cancelled, and
 * dispatched to the visitor's visit overload for this type.
 */
package unnamed;

/**
 * Shows or hides the progress of an order request.
 */
public class ProgressEvent extends Event {
    private final boolean inProgress;
    private final boolean cancelable;

    public ProgressEvent(Object source, boolean inProgress, boolean cancelable) {
        super(source);
        this.inProgress = inProgress;
        this.cancelable = cancelable;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
