/*
 * Wraps one ErrorDetails set at construction; accept hands the event to the visitor's ErrorEvent
 * overload and returns its result.
 */
package unnamed;

/**
 * Carries an error of the order being edited to the editor's view.
 */
public class ErrorEvent extends Event {
    private final ErrorDetails details;

    public ErrorEvent(Object source, ErrorDetails details) {
        super(source);
        this.details = details;
    }

    public ErrorDetails getDetails() {
        return details;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
