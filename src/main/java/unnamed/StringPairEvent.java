/*
 * An event carrying two strings, set once at construction and never changed. accept routes it to
 * the visitor's StringPairEvent overload and returns that overload's result.
 */
package unnamed;

/**
 * Event carrying two strings
 */
public class StringPairEvent extends Event {

    private final String first, second;

    public StringPairEvent(Object sender, String first, String second) {
        super(sender);
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
