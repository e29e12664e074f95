/*
 * Event carrying a single clearStack flag. Its accept calls the visitor's visit(PopBackStackEvent)
 * overload, so any Visitor can take it, unlike subclasses of BaseEvent.
 */
package unnamed;

/**
 * Posted when a screen starts or stops.
 */
public class PopBackStackEvent extends Event {
    private final boolean clearStack;

    public PopBackStackEvent(Object source, boolean clearStack) {
        super(source);
        this.clearStack = clearStack;
    }

    public boolean getClearStack() {
        return clearStack;
    }

    @Override
    public boolean accept(Visitor eventVisitor) {
        return eventVisitor.visit(this);
    }
}
