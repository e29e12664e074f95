/*
 * Event carrying the search text, as given, alongside its source; accept dispatches it to the
 * visitor's matching overload.
 */
package unnamed;

/**
 * The study search text changed.
 */
public class StudySearchEvent extends Event {

    private final String query;

    public StudySearchEvent(Object source, String query) {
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
