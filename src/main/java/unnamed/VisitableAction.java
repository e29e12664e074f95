package unnamed;

/**
 * An action that can be visited by the {@link DeepVisitor}.
 */
public class VisitableAction extends BaseEvent {

    /**
     * Creates a new action
     * @param sender the call sender
     */
    public VisitableAction(Object sender) {
        super(sender);
    }

    /**
     * Invokes this action on the specified visitor.
     * @param visitor the visitor
     * @return <code>true</code> if the visitor has handled this action
     */
    @Override
    protected boolean handle(DeepVisitor visitor) {
        // Resolves to the DeepVisitor overload for this class, so subclasses must override to
        // reach their own overload.
        return visitor.visit(this);
    }

}
