package unnamed;

/**
 * Carries only its source. The visitor's overload for PlainEvent2 handles it.
 */
public class PlainEvent2 extends Event {
    public PlainEvent2(final Object source) {
        super(source);
    }
    
    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
