/*
 * An event carrying a market quote, exposed by getQuote; accept routes it to the visitor's
 * matching visit method.
 */
package unnamed;

public class MarketQuoteEvent extends Event {

    private final MarketQuote quote;

    public MarketQuoteEvent(Object source, MarketQuote quote) {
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
