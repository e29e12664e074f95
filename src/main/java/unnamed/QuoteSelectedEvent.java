/*
 * Quote table event with no overrides, so it also reaches onQuoteTableLink.
 */
package unnamed;

/**
 * A quote row was selected: a quote table link to its row.
 */
public class QuoteSelectedEvent extends QuoteTableEvent {

    public QuoteSelectedEvent(Object source, MarketQuote quote) {
        super(source, quote);
    }
}
