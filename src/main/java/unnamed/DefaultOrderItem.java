/*
 * Placeholder row with the default quote, no formatter and no color override, reporting
 * Instrument2.DEFAULT_INSTANCE as its mode.
 */
package unnamed;

import android.content.Context;

public class DefaultOrderItem extends AbstractOrderItem {

    public DefaultOrderItem(Context context) {
        super(context, MarketQuote.DEFAULT, null, 0);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Instrument2 getMode() {
        return Instrument2.DEFAULT_INSTANCE;
    }
}
