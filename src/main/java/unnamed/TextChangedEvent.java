/*
 * An event carrying text with leading and trailing whitespace removed when it is built.
 */
package unnamed;

public class TextChangedEvent extends Event {
    private final String text;

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }

    public TextChangedEvent(Object source, String text) {
        super(source);
        // A null text throws NullPointerException here.
        this.text = text.trim();
    }

    public String getText() {
        return text;
    }
}
