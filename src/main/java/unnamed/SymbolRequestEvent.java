package unnamed;

/**
 * Asks to open the symbol of the request.
 */
public class SymbolRequestEvent extends Event {

    private final SymbolRequest request;

    public SymbolRequestEvent(Object source, SymbolRequest request) {
        super(source);
        this.request = request;
    }

    public SymbolRequest getRequest() {
        return request;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
