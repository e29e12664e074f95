/*
 * An event with no payload beyond its source, dispatched through visitor accept.
 */
package unnamed;

public class SimpleEvent extends Event {
    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }

    public SimpleEvent(Object source) {
        super(source);
    }
}
