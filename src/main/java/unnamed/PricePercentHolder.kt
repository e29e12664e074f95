/*
 * Binds one aggregation line to a row showing the price, the sell and buy percentages and the
 * total volume. A DualBarDrawable is attached behind the total. Each holder creates its own
 * drawable but attaches it only when showPercentageChart is true; bind updates it in either case.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationItem
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.mobtr.api.DecimalValue

class PricePercentHolder(itemView: View, showPercentageChart: Boolean = true) : BaseItemHolder<PriceAggregationItem>(itemView) {
    private val formatter: FormattingApi = getDxApplication().services().formatter()
    private val sellPercentView: TextView = itemView.findTypedView(R.id.sell_percent)
    private val buyPercentView: TextView = itemView.findTypedView(R.id.buy_percent)
    private val totalView: TextView = itemView.findTypedView(R.id.total_volume)
    private val nameView: TextView = itemView.findTypedView(R.id.line_price)
    /**
     * The first color is sell and the second is buy, and bind follows the same order: setFirst*
     * calls take sell data and setSecond* calls take buy data.
     */
    private val percentChart = DualBarDrawable()
        .apply {
            setFirstColor(ResourceUtils.getColor(context(), R.attr.aggregationSellColor))
            setSecondColor(ResourceUtils.getColor(context(), R.attr.aggregationBuyColor))
        }

    init {
        if (showPercentageChart) {
            totalView.setBackground(percentChart)
        }
    }

    override fun bind(item: PriceAggregationItem, i: Int) {
        nameView.text = formatter.formatLongDecimalValue(item.line.price)
        // The ratio is scaled to a percentage before formatting: for example, a sellRatio of 0.25
        // becomes 25 inside percent_format.
        sellPercentView.text = getString(R.string.percent_format, formatter.formatNumber(item.line.sellRatio * 100))
        buyPercentView.text = getString(R.string.percent_format, formatter.formatNumber(item.line.buyRatio * 100))
        // Each side's fraction comes from the item's shared maximum, and each side's value comes
        // from this line's percentFromTotal.
        percentChart.setSecondFraction(DecimalValue.toDouble(item.maxBuyPercentage))
        percentChart.setFirstFraction(DecimalValue.toDouble(item.maxSellPercentage))
        percentChart.setFirstValue(DecimalValue.toDouble(item.line.sellItem.percentFromTotal))
        percentChart.setSecondValue(DecimalValue.toDouble(item.line.buyItem.percentFromTotal))
        // The total is the sell size plus the buy size: for example, 120 + 80 = 200, passed
        // through Double into DecimalValue for the formatter.
        totalView.text = formatter.formatLongDecimalValue(DecimalValue.fromDouble((item.line.sellItem.size + item.line.buyItem.size).toDouble()))
    }
}
