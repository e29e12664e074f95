/*
 * An event with no payload beyond its sender, routed to the visitor's EventVisitable overload.
 */
package unnamed;

/**
 * A simple event.
 */
public class EventVisitable extends Event {

    public EventVisitable(Object sender) {
        super(sender);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
