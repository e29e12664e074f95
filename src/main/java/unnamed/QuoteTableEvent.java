/*
 * Event holding one quote row; handle routes it to the deep visitor's onQuoteTableLink and returns
 * that result.
 */
package unnamed;

/**
 * A row of a quote table was chosen.
 */
public class QuoteTableEvent extends BaseEvent {

    private final MarketQuote row;

    public QuoteTableEvent(Object source, MarketQuote row) {
        super(source);
        this.row = row;
    }

    public MarketQuote getRow() {
        return row;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.onQuoteTableLink(this);
    }
}
