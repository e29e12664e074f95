/*
 * Event with no payload; accept hands it to the visitor's overload for this type and returns that
 * overload's result.
 */
package unnamed;

/**
 * Asks to reload the chart data.
 */
public class DataRefreshEvent extends Event {

    public DataRefreshEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
