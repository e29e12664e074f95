/*
 * Immutable event holding the editor's title as a CharSequence, so styled text passes through;
 * accept forwards to the visitor's matching overload.
 */
package unnamed;

/**
 * Carries the title the order editor shows.
 */
public class TitleEvent extends Event {
    private final CharSequence title;

    public TitleEvent(Object source, CharSequence title) {
        super(source);
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
