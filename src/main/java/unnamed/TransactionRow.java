/*
 * Adapts one trade transaction to the order item row. The title is the transaction's date, the
 * mode is its instrument, and the description is a sign chosen from its size.
 */
package unnamed;

import android.content.Context;

/**
 * Row for one trade transaction; a null transaction falls back to TradeTransactionTO.DEFAULT.
 */
public class TransactionRow extends AbstractOrderItem {
    private final TradeTransactionTO transaction;

    public TransactionRow(Context context, MarketQuote quoteRow, FormattingApi renderSpec,
                          TradeTransactionTO transaction, int textColor) {
        super(context, quoteRow, renderSpec, textColor);
        // After this line, no getter needs a null check.
        this.transaction = transaction == null ? TradeTransactionTO.DEFAULT : transaction;
    }

    @Override
    public Instrument2 getMode() {
        return transaction.getInstrument();
    }

    @Override
    public TradeTransactionTO getTimeInForce() {
        return transaction;
    }

    @Override
    public String getTitle() {
        return transaction.getDate();
    }

    /**
     * The side, from the sign of the size: a positive size buys, a negative one sells.
     */
    @Override
    public String getDescription() {
        long size = transaction.getSize();
        if (size > 0)
            return context.getResources().getString(R.string.sign_positive);
        else if (size < 0)
            return context.getResources().getString(R.string.sign_negative);
        // Reached only for a size of exactly 0: 100 gives the positive sign, -5 the negative one,
        // and 0 the empty value.
        return context.getResources().getString(R.string.empty_value);
    }
}
