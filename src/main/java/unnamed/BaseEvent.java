/*
 * Base for events that only a DeepVisitor can handle: accept returns false for any other visitor
 * and otherwise returns what handle returns.
 */
package unnamed;

public abstract class BaseEvent extends Event {

    public BaseEvent(Object source) {
        super(source);
    }

    @Override
    public final boolean accept(Visitor eventVisitor) {
        return eventVisitor instanceof DeepVisitor && handle((DeepVisitor) eventVisitor);
    }

    /**
     * @return true if consumed.
     */
    protected abstract boolean handle(DeepVisitor eventVisitor);

}
