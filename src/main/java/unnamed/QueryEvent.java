/*
 * Event carrying a query string, posted for example by search message rows with their name; accept
 * routes it to the visitor's matching overload.
 */
package unnamed;

public class QueryEvent extends Event {

    private final String query;

    public QueryEvent(Object source, String query) {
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
