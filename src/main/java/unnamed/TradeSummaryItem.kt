/*
 * Adapts a trade transaction to an order-item row. The title reflects the sign of the trade size.
 * The subtitle parses the trade date with parser and re-formats it with formatter, falling back to
 * the base subtitle.
 */
package unnamed

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class TradeSummaryItem(
    context: Context,
    trade: TradeTransactionTO,
    parser: SimpleDateFormat,
    formatter: SimpleDateFormat
) : AbstractOrderItem(context, null, null, 0) {

    public override fun getTimeInForce(): TradeTransactionTO? {
        return trade
    }

    public override fun getMode(): Instrument2 {
        return Instrument2.DEFAULT_INSTANCE
    }

    public override fun getTitle(): String {
        // A positive size gives the buy string, a negative size the sell string, and zero a dash;
        // for example, size -5 shows sell.
        return if (trade.size > 0) context.getResources().getString(R.string.trade_buy) else if (trade.size < 0) context.getResources().getString(R.string.trade_sell) else context.getResources().getString(R.string.dash)
    }

    public override fun getSubtitle(): String {
        return try {
            var date = trade.date
            // A null date, a null parse result or a ParseException all fall back to
            // super.getSubtitle.
            if (date == null) super.getSubtitle() else parser.parse(date)?.time?.let {
                formatter.format(Date(
                    it))
            }  ?: super.getSubtitle()
        } catch (e: ParseException) {
            super.getSubtitle()
        }
    }

    private val trade: TradeTransactionTO = trade
    private val parser: SimpleDateFormat = parser
    private val formatter: SimpleDateFormat = formatter
}
