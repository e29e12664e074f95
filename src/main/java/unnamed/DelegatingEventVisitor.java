/*
 * Sends every event a subclass does not override to the delegate through event.accept(delegate),
 * returning the delegate's consumed flag.
 */
package unnamed;

/**
 * Delegates visiting to the supplied visitor.
 */
public class DelegatingEventVisitor extends BaseVisitor {

    private final Visitor delegate;

    public DelegatingEventVisitor(Visitor delegate) {
        this.delegate = delegate;
    }

    @Override
    protected boolean visitDefault(Visitable event) {
        return event.accept(delegate);
    }

}
