/*
 * Carries the new search text as given; accept dispatches to the visitor's visit overload for this
 * type and returns its answer.
 */
package unnamed;

/**
 * The search text changed.
 */
public class SearchTextEvent extends Event {

    private final String text;

    public SearchTextEvent(Object source, String text) {
        super(source);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
