/*
 * Fills one market depth row's price, order-count and total-size text views, and briefly flashes
 * their color when a bound level is marked changed. The numeric onDataUpdate formats the values
 * and passes them to the text overload. That overload sets the views, starts at most one color
 * animation at a time and caps the price column to the measured free space.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthListener
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.mobtr.api.DecimalValue

open class DepthRowView(
    rootView: View,
    private val formatter: FormattingApi,
    private val decimalPrice: Boolean,
    private val rightAligned: Boolean,
    private val rowIndex: Int,
    private val onClickListener: MarketDepthListener,
    private var currentColor: Int,
) : StaticViewHolder(rootView) {
    private val priceView: TextView = findView(rootView, R.id.priceText)
    private val totalView: TextView = findView(rootView, R.id.totalText)
    /**
     * Looked up directly rather than through findView, so layouts without an order-count view
     * still work; every write to it is null-safe.
     */
    private val countView: TextView? = rootView.findViewById(R.id.ordersCount)
    private val container: ViewGroup = findView(rootView, R.id.itemContainer)

    /**
     * Cleared when a flash starts and set only by restoreColor, so updates during a flash or its
     * delay start no new one.
     */
    private var canAnimate = true
    private var targetColor = 0
    private var lastData: MarketDepthSideDataTO? = null

    init {
        rootView.findViewById<View>(R.id.itemContainer).setOnClickListener { onRowClick() }

        if (currentColor == 0) {
            currentColor = ResourceUtils.getColor(context, R.color.black)
        }

        targetColor = ResourceUtils.getColor(
            context,
            if (rightAligned) R.color.green else R.color.red
        )

        applyColor(currentColor)
    }

    protected fun getFormatter(): FormattingApi = formatter

    /**
     * Only this path stores lastData, so rows filled by the other update methods ignore clicks;
     * the changed flag decides the flash.
     */
    fun bind(it: MarketDepthSideDataTO) {
        lastData = it
        onDataUpdate(
            it.price,
            it.orderCount,
            it.totalSize,
            it.changed
        )
    }

    protected fun onDataUpdate(
        priceLongDecimal: Long,
        size: Int,
        totalSize: Long,
        animate: Boolean = false
    ) {
        // The total size goes through DecimalValue.fromDouble and uses the long-decimal formatter
        // when decimalPrice is set, otherwise the short formatter.
        val totalSizeString = DecimalValue.fromDouble(totalSize.toDouble())
            .let { if (decimalPrice) formatter.formatLongDecimalValue(it) else formatter.formatShortValue(it) }
        val priceText = formatter.formatLongDecimalValue(priceLongDecimal)
        onDataUpdate(priceText, "$size", totalSizeString, animate)
    }

    protected fun onDataUpdate(
        priceText: String,
        orderCountText: String,
        totalSizeText: String,
        animate: Boolean = false
    ) {
        priceView.text = priceText
        countView?.text = orderCountText
        totalView.text = totalSizeText

        if (animate && canAnimate) {
            canAnimate = false
            val anim = ValueAnimator.ofObject(
                ArgbEvaluator(),
                currentColor,
                targetColor
            )
            anim.duration = DURATION_MS.toLong()
            anim.addUpdateListener { onAnimationUpdate(it) }
            anim.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Holds the target color for DELAY_MS after the 100 ms fade; then
                        // restoreColor returns to currentColor and re-enables flashing.
                        priceView.postDelayed({ restoreColor() }, DELAY_MS.toLong())
                    }
                }
            )
            anim.start()
        }

        // Left-aligned example: price at x=100 and total at x=300 give 200 - 25 = 175 as maxWidth;
        // a non-positive result leaves maxWidth unchanged.
        val gap = measureGap() - MARGIN_PX
        if (gap > 0) {
            priceView.maxWidth = gap
        }
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        applyColor(animation.animatedValue as Int)
    }

    private fun onRowClick() {
        lastData?.let {
            onClickListener.onMarketDepthSideData(it, rightAligned, rowIndex == 0)
        }
    }

    private fun restoreColor() {
        applyColor(currentColor)
        canAnimate = true
    }

    private fun measureGap(): Int {
        // Right-aligned rows measure from the total view's right edge to the container's right
        // edge, less the price view's right margin.
        return if (rightAligned) {
            val margins = priceView.layoutParams as ViewGroup.MarginLayoutParams
            (container.x + container.width
                    - (totalView.x + totalView.width)
                    - margins.rightMargin).toInt()
        } else {
            (totalView.x - priceView.x).toInt()
        }
    }

    private fun applyColor(color: Int) {
        priceView.setTextColor(color)
        countView?.setTextColor(color)
        totalView.setTextColor(color)
    }

    companion object {
        private val DURATION_MS = 100
        private val DELAY_MS = 400
        private val MARGIN_PX = 25

        /**
         * Throws with the resource name when the id is absent, or with the found class when the
         * view is not a T.
         */
        private inline fun <reified T : View?> findView(rootView: View, id: Int): T {
            return when (val view = rootView.findViewById<View?>(id)) {
                is T -> view
                null -> throw RuntimeException(
                    "View not found! ${rootView.context.resources.getResourceName(id)}"
                )
                else -> throw RuntimeException(
                    "Wrong id. Found: ${view.javaClass.canonicalName}"
                )
            }
        }
    }
}
