/*
 * Shows a row's size as a percentage of a reference total in the order-count column, next to its
 * weighted price and raw total size. A null item leaves the row unchanged.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthListener
import java.math.BigDecimal

class PercentDepthRowView(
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

    fun bindPercent(item: MarketDepthMetrics?, placeholder: Long) {
        if (item == null) return

        val totalSizePercent = item.totalSize.toDouble() / placeholder * 100.0

        // For example, 250 of 1000 gives 25.0, which rounds half-up to "25,00" with a comma. A
        // zero placeholder yields a non-finite value and the text NaN.
        val rayon = if (totalSizePercent.isFinite()) {
            BigDecimal(totalSizePercent.toString())
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString()
                .replace(".", ",")
        } else "NaN"

        val priceText = getFormatter().formatLongDecimalValue(item.getWeightedPrice())

        onDataUpdate(
            priceText = priceText,
            orderCountText = rayon,
            totalSizeText = "${item.totalSize}"
        )
    }
}
