/*
 * Immutable event holding the submitted query string; accept passes itself to the visitor's
 * matching visit overload and returns that result.
 */
package unnamed;

/**
 * A search query was submitted.
 */
public class SearchQueryEvent extends Event {

    private final String query;

    public SearchQueryEvent(Object source, String query) {
        super(source);
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
