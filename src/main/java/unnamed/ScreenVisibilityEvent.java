/*
 * Immutable event with one visibility flag; accept double-dispatches to the visitor's visit
 * overload for this type and returns its result.
 */
package unnamed;

/**
 * A screen was shown or hidden.
 */
public class ScreenVisibilityEvent extends Event {

    private final boolean visible;

    public ScreenVisibilityEvent(Object source, boolean visible) {
        super(source);
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
