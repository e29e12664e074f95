/*
 * Row model that renders one balance against the row's quote. The title and the subtitle both
 * format balance.getValue(settings), one as a time string and one as secondary text. The amount is
 * the quote's day volume converted to a DecimalValue.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.mobtr.api.DecimalValue;

public class BalanceRowItem extends AbstractOrderItem {
    private final Balance balance;

    public BalanceRowItem(Context context, MarketQuote quoteRow, FormattingApi renderSpec, int textColor,
                          Balance balance) {
        super(context, quoteRow, renderSpec, textColor);
        this.balance = balance;
    }

    @Override
    public Instrument2 getMode() {
        return settings.getInstrument();
    }

    @Override
    public long getAmount() {
        return DecimalValue.fromDouble((double) settings.getDayVolume());
    }

    @Override
    public String getTitle() {
        return renderSpec.formatTimeString(balance.getValue(settings));
    }

    @Override
    public String getSubtitle() {
        return renderSpec.formatSecondary(balance.getValue(settings));
    }

    @Override
    public Balance getBalance() {
        return balance;
    }
}
