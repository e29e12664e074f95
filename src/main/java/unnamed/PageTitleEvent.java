/*
 * Event holding one title string; accept dispatches it to the visitor's visit overload for this
 * type and returns the visitor's answer.
 */
package unnamed;

/**
 * A web page finished loading; carries the page's title.
 */
public class PageTitleEvent extends Event {

    private final String title;

    public PageTitleEvent(Object source, String title) {
        super(source);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
