/*
 * Event with no payload beyond its source; accept routes it to the visitor's matching overload.
 */
package unnamed;

public class RefreshEvent extends Event {

    public RefreshEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }

}
