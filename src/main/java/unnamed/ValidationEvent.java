/*
 * Immutable event with the validation details; accept forwards to the visitor's visit overload for
 * this type and returns its answer.
 */
package unnamed;

/**
 * Carries the server's validation of the order being edited.
 */
public class ValidationEvent extends Event {
    private final OrderValidationDetails2 details;

    public ValidationEvent(Object source, OrderValidationDetails2 details) {
        super(source);
        this.details = details;
    }

    public OrderValidationDetails2 getDetails() {
        return details;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
