/*
 * Carries a new title as given. The watchlist widget posts it, and the fragment's visitor stores
 * it.
 */
package unnamed;

public class TitleChangedEvent extends Event {

    private final CharSequence title;

    public TitleChangedEvent(Object source, CharSequence title) {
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
