/*
 * Row model for one time-and-sales entry. It uses the default quote and instrument, exposes the
 * entry through getSide, and titles itself with the entry's formatted timestamp.
 */
package unnamed;

import android.content.Context;

public class SymbolRowItem extends AbstractOrderItem {

    private final TimeAndSaleTO side;

    public SymbolRowItem(Context context, TimeAndSaleTO side,
                         FormattingApi renderSpec, int textColor) {
        super(context, MarketQuote.DEFAULT, renderSpec, textColor);
        this.side = side;
    }

    @Override
    public Instrument2 getMode() {
        return Instrument2.DEFAULT_INSTANCE;
    }

    @Override
    public String getTitle() {
        return renderSpec.formatTimeString(side.getTimestamp());
    }

    @Override
    public TimeAndSaleTO getSide() {
        return side;
    }
}
