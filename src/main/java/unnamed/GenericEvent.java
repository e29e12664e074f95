/*
 * Event carrying only its source; accept dispatches to the visitor's overload for this type.
 */
package unnamed;

public class GenericEvent extends Event {

    public GenericEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }

}
