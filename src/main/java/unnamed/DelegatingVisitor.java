/*
 * Any event whose visit this BaseVisitor does not override is dispatched again through its own
 * accept into the wrapped visitor, and that visitor's result is returned.
 */
package unnamed;

/**
 * Visitor that passes every event it does not handle itself on to another visitor.
 */
public class DelegatingVisitor extends BaseVisitor {
    private final Visitor delegate;

    public DelegatingVisitor(Visitor delegate) {
        this.delegate = delegate;
    }

    /**
     * Events whose visit is not overridden go to the delegate.
     */
    @Override
    protected boolean visitDefault(Visitable event) {
        return event.accept(delegate);
    }
}
