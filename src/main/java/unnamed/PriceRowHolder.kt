/*
 * Binds an aggregation line to a row showing the sell size, the price and the buy size. Each size
 * view has its own SideBarDrawable as background. The two bars differ in color, and only the sell
 * bar gets setSide(1). In bind, each bar takes its fraction from the item's maximum percentage and
 * its level from the line's percentFromTotal.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationItem
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.mobtr.api.DecimalValue

class PriceRowHolder(itemView: View) : BaseItemHolder<PriceAggregationItem>(itemView) {
    private val formatter: FormattingApi = getDxApplication().services().formatter()
    private val sellPriceView: TextView = itemView.findTypedView(R.id.row_sell_size)
    private val buyPriceView: TextView = itemView.findTypedView(R.id.row_buy_size)
    private val symbolView: TextView = itemView.findTypedView(R.id.row_price)
    private val sellBar = SideBarDrawable()
        .apply {
            setColor(ResourceUtils.getColor(context(), R.attr.aggregationSellColor))
            // Only the sell bar is set to side 1; the buy bar keeps the drawable's default side.
            setSide(1)
        }
    private val buyBar = SideBarDrawable()
        .apply {
            setColor(ResourceUtils.getColor(context(), R.attr.aggregationBuyColor))
        }

    init {
        sellPriceView.setBackground(sellBar)
        buyPriceView.setBackground(buyBar)
    }

    override fun bind(item: PriceAggregationItem, i: Int) {
        // The size is converted through Double into a DecimalValue because the formatter takes
        // DecimalValue: for example, 1500 becomes 1500.0 before formatting.
        sellPriceView.text = formatter.formatLongDecimalValue(DecimalValue.fromDouble(item.line.sellItem.size.toDouble()))
        symbolView.text = formatter.formatLongDecimalValue(item.line.price)
        buyPriceView.text = formatter.formatLongDecimalValue(DecimalValue.fromDouble(item.line.buyItem.size.toDouble()))

        sellBar.setFraction(DecimalValue.toDouble(item.maxSellPercentage))
        // The level is narrowed to Float, while setFraction takes the Double as it is.
        sellBar.setLevel(DecimalValue.toDouble(item.line.sellItem.percentFromTotal).toFloat())

        buyBar.setFraction(DecimalValue.toDouble(item.maxBuyPercentage))
        buyBar.setLevel(DecimalValue.toDouble(item.line.buyItem.percentFromTotal).toFloat())
    }
}
