package unnamed;

/**
 * A quote row was selected.
 */
public class QuoteSelectedEvent extends Event {

    private final MarketQuote quote;

    public QuoteSelectedEvent(Object source, MarketQuote quote) {
        super(source);
        this.quote = quote;
    }

    public MarketQuote getQuote() {
        return quote;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
