/*
 * Row model for one position. The value is the position size, the amount is the absolute value of
 * Amounts.computeAmount, and the title formats the quote's last timestamp. Sign text and both
 * colors follow the size, and a size of 0 shows empty_value.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.mobtr.api.DecimalValue;

/**
 * Row for a position; a null position falls back to PositionInfo.DEFAULT.
 */
public class PositionRowItem extends AbstractOrderItem {
    private final Balance balance;
    private final PositionInfo position;

    public PositionRowItem(Context context, MarketQuote quoteRow, FormattingApi renderSpec, PositionInfo position,
                           Balance balance, int textColor) {
        super(context, quoteRow, renderSpec, textColor);
        this.position = position == null ? PositionInfo.DEFAULT : position;
        this.balance = balance;
    }

    @Override
    public Instrument2 getMode() {
        return getPosition().getInstrument();
    }

    @Override
    public long getAmount() {
        // abs keeps the amount non-negative, so a negative computed amount such as -250 shows as
        // 250.
        return DecimalValue.abs(Amounts.computeAmount(position));
    }

    @Override
    public PositionInfo getPosition() {
        return position;
    }

    @Override
    public long getValue() {
        return position.getSize();
    }

    @Override
    public String getTitle() {
        return renderSpec.formatTimeString(getSettings().getLastTimestamp());
    }

    @Override
    public String getDescription() {
        String result;
        // Unlike order rows, a flat position of size 0 gets empty_value rather than a sign.
        if (getValue() > 0)
            result = context.getResources().getString(R.string.sign_positive);
        else if (getValue() < 0)
            result = context.getResources().getString(R.string.sign_negative);
        else
            result = context.getResources().getString(R.string.empty_value);
        return result;
    }

    @Override
    public Balance getBalance() {
        return balance;
    }

    @Override
    public int getTextColor() {
        // Text and background use the same sign color, so for a position the two always match.
        return BundleUtils.getSignColor(getContext(), DecimalValue.signum(getValue()));
    }

    @Override
    public int getBackgroundColor() {
        return BundleUtils.getSignColor(getContext(), DecimalValue.signum(getValue()));
    }
}
