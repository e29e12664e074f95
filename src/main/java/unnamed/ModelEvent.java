/*
 * Event carrying an ErrorDetails model alongside its source; accept dispatches to the visitor's
 * ModelEvent overload and returns its result.
 */
package unnamed;

public class ModelEvent extends Event {
    private final ErrorDetails model;

    public ModelEvent(Object source, ErrorDetails model) {
        super(source);
        this.model = model;
    }

    public ErrorDetails getModel() {
        return model;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
