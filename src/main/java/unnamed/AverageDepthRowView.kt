/*
 * Shows one row that aggregates several price levels. It sums order counts and sizes, computes a
 * size-weighted average price, and hands the result to the base row's numeric update.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthListener
import com.fenvetro.mobtr.api.DecimalValue

class AverageDepthRowView constructor(
    rootView: View,
    formatter: FormattingApi,
    decimalPrice: Boolean,
    rightAligned: Boolean,
    rowIndex: Int,
    onClickListener: MarketDepthListener,
    currentColor: Int
) : DepthRowView(
    rootView, formatter, decimalPrice, rightAligned, rowIndex, onClickListener, currentColor
) {

    fun bindDepths(dataList: List<MarketDepthSideDataTO>) {
        val totalCount = dataList.map { it.orderCount }.sum()
        val totalSize = dataList.map { it.totalSize }.sum()
        val totalWeighted = dataList.map { it.totalSize.toDouble() * DecimalValue.toDouble(it.price) }.sum()

        // Size-weighted mean: sizes 2 at 10.0 and 3 at 20.0 give 80.0 / 5 = 16.0. An empty list
        // makes this 0.0 / 0.0, which is NaN.
        val avgPriceDouble = totalWeighted / totalSize.toDouble()
        // The average is rounded to the finest precision among the input prices, so it shows as
        // many digits as the most precise level.
        val maxPrecision = dataList.map { DecimalValue.getPrecision(it.price) }.maxOrNull() ?: 0

        val avgPriceDecimal = DecimalValue.fromDoubleWithPrecision(
            avgPriceDouble, maxPrecision, maxPrecision
        )

        onDataUpdate(
            priceLongDecimal = avgPriceDecimal,
            size = totalCount,
            totalSize = totalSize
        )
    }
}
