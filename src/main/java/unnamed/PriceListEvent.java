/*
 * Event carrying a Credentials value plus a list of quotes, passed to a Visitor through accept;
 * both are set once at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.fenvetro.mobtr.api.ElementList;

public class PriceListEvent extends Event {

    private final Credentials quote;
    private final ElementList quotes;

    public PriceListEvent(Object source, Credentials quote) {
        // Callers with no quotes get ElementList.EMPTY_LIST rather than null, so getQuotes can be
        // read without a null check.
        this(source, quote, ElementList.EMPTY_LIST);
    }

    public PriceListEvent(Object source, Credentials quote, ElementList quotes) {
        super(source);
        this.quote = quote;
        this.quotes = quotes;
    }

    @Override
    public boolean accept(@NonNull Visitor visitor) {
        return visitor.visit(this);
    }

    public Credentials getQuote() {
        return quote;
    }

    public ElementList getQuotes() {
        return quotes;
    }

}
