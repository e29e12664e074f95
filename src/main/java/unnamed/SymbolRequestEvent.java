/*
 * Event carrying the historical news action whose symbol should open; accept hands the event to
 * the visitor's matching visit overload and returns the visitor's answer.
 */
package unnamed;

/**
 * Asks to open the symbol of the request.
 */
public class SymbolRequestEvent extends Event {

    private final HistoricalNewsAction request;

    public SymbolRequestEvent(Object source, HistoricalNewsAction request) {
        super(source);
        this.request = request;
    }

    public HistoricalNewsAction getRequest() {
        return request;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
