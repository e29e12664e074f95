/*
 * Immutable event wrapping a MarketQuote; accept checks the visitor's runtime type to pick either
 * the deep callback or the plain visit overload.
 */
package unnamed;

/**
 * Shares a quote. Deep visitors get onShareLink with the quote; other visitors get
 * visit(ShareEvent) and share its instrument's symbol as text.
 */
public class ShareEvent extends Event {

    private final MarketQuote item;

    public ShareEvent(Object source, MarketQuote item) {
        super(source);
        this.item = item;
    }

    public MarketQuote getItem() {
        return item;
    }

    public String getText() {
        // Dereferences item and its instrument on every call, so a null item throws
        // NullPointerException here.
        return item.getInstrument().getSymbol();
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor instanceof DeepVisitor ? ((DeepVisitor) visitor).onShareLink(this) : visitor.visit(this);
    }
}
