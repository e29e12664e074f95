/*
 * Vertical LinearLayout that shows one inflated row per entry of a SectionedList of depth side
 * data. It can add a trailing total-sum row and a total-quantity row. bind stores the list and
 * metrics, and updateItems rebuilds the child views only when the entry count changes. It then
 * rebinds every data row and refreshes the summary rows. The row layout is chosen from the mode
 * and variant attributes. Rows receive this view as their listener, and it forwards side events to
 * listenerDelegate.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.ResourceUtils
import unnamed.MarketDepthMetrics
import unnamed.MarketDepthSideDataTO
import unnamed.PercentDepthRowView
import unnamed.AverageDepthRowView
import unnamed.DepthRowView
import unnamed.R
import unnamed.SectionedList

class MarketDepthView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), MarketDepthListener {


    /**
     * Read once from the attributes. Together with mode, it picks one of four row layouts.
     */
    private val variant: Int
    private val mode: Int
    private var container: SectionedList<MarketDepthSideDataTO>? = null
    /**
     * Number of data rows currently built. updateItems compares it with the incoming size.
     */
    private var itemCount: Int

    /**
     * Order matches the children: data rows 0 to size−1, then an optional AverageDepthRowView,
     * then an optional PercentDepthRowView.
     */
    private val itemHolders: MutableList<DepthRowView>
    private val accentColor: Int

    private var hasTotalSum: Boolean
    private var totalSumColor: Int

    private var quantityProvider: MarketDepthMetrics? = null
    /**
     * Passed through unchanged to the quantity row's bindPercent.
     */
    private var quantityStamp: Long = 0
    private var hasTotalQuantity: Boolean
    private var totalQuantityColor: Int

    /**
     * Resolved from the context each time it is accessed.
     */
    private val app get() = context.applicationContext as DXMarketApplication

    var listenerDelegate: MarketDepthListener = EmptyMarketDepthListener

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.MarketDepthView)
        variant = a.getInteger(R.styleable.MarketDepthView_variant, VARIANT_DEFAULT)
        mode = a.getInteger(R.styleable.MarketDepthView_mode, MODE_DEFAULT)
        accentColor = a.getColor(R.styleable.MarketDepthView_accentColor, ResourceUtils.getColor(context, R.attr.accent))
        hasTotalSum = a.getBoolean(R.styleable.MarketDepthView_hasTotalSum, false)
        totalSumColor = a.getColor(R.styleable.MarketDepthView_totalSumColor, ContextCompat.getColor(context, R.color.totalSum))
        hasTotalQuantity = a.getBoolean(R.styleable.MarketDepthView_hasTotalQuantity, false)
        totalQuantityColor = a.getColor(R.styleable.MarketDepthView_totalQuantityColor, ContextCompat.getColor(context, R.color.totalQuantity))
        a.recycle()

        itemCount = INITIAL_COUNT
        itemHolders = ArrayList(INITIAL_COUNT)
        orientation = VERTICAL

        // Builds no data rows. The sum row is skipped because the size is 0, but a quantity row is
        // still added when hasTotalQuantity is set.
        rebuildItems(0)
    }

    /**
     * Mode 0 with variant 0 uses layout a, and mode 0 with any other variant uses b. Any other
     * mode uses c with variant 0, and d otherwise.
     */
    private fun getListItemLayoutId(): Int {
        return if (mode == MODE_DEFAULT) {
            if (variant == VARIANT_DEFAULT)
                R.layout.depth_item_a
            else
                R.layout.depth_item_b
        } else {
            if (variant == VARIANT_DEFAULT)
                R.layout.depth_item_c
            else
                R.layout.depth_item_d
        }
    }

    /**
     * Binds without metrics, so the quantity row receives a null provider and stamp 0.
     */
    fun setData(container: SectionedList<MarketDepthSideDataTO>) {
        bind(container, null, 0)
    }

    fun bind(container: SectionedList<MarketDepthSideDataTO>, quantities: MarketDepthMetrics?, quantityStamp: Long) {
        this.container = container
        this.quantityProvider = quantities
        this.quantityStamp = quantityStamp
        updateItems()
    }

    fun isTotalQuantityShown() = hasTotalQuantity

    /**
     * False both before any bind and when the bound list is empty.
     */
    fun hasItems() = container?.items?.isNotEmpty() == true

    private fun updateItems() {
        // Only bind calls this, after setting container, so the non-null assertion holds.
        val items = container!!
        val size = items.items.size
        // Example: itemCount starts at 0, so a first bind with 5 entries builds 5 rows plus the
        // summary rows. A later bind with 5 only rebinds them, while one with 4 rebuilds
        // everything.
        if (size != itemCount) {
            rebuildItems(size)
            itemCount = size
        }
        for (i in 0 until size) {
            // Relies on the first size holders being plain data rows in list order.
            itemHolders[i].bind(container!!.items[i])
        }

        updateTotalSum()
        updateTotalQuantity()
    }

    private fun updateTotalSum() {
        getTotalSumViewHolder()?.bindDepths(container!!.items)
    }

    private fun updateTotalQuantity() {
        getTotalQuantityViewHolder()?.bindPercent(quantityProvider, quantityStamp)
    }

    /**
     * Searches from the end to find the summary row. as? yields null when that row was not built,
     * so the update is skipped.
     */
    private fun getTotalQuantityViewHolder() = itemHolders.lastOrNull { it is PercentDepthRowView } as? PercentDepthRowView
    private fun getTotalSumViewHolder() = itemHolders.lastOrNull { it is AverageDepthRowView } as? AverageDepthRowView

    private fun rebuildItems(size: Int) {
        val layoutId = getListItemLayoutId()
        val formatter = app.getRootModule().getDefaultChartCache()
        // Landscape is read at rebuild time and passed to every row.
        val horizontal = app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val depth = mode == MODE_DEFAULT

        // Holders and child views are cleared together so index i keeps referring to the same row
        // in both.
        itemHolders.clear()
        removeAllViews()


        (0 until size).forEach { i ->
            LayoutInflater.from(context).inflate(layoutId, this, true)
            // inflate with attachToRoot returns the parent, so the new row is fetched as child i.
            // This works because all children were removed first.
            itemHolders.add(DepthRowView(getChildAt(i), formatter, horizontal, depth, i, this, accentColor))
        }

        // The sum row needs at least one entry, but the quantity row is added even when the list
        // is empty. Both receive size as their index.
        if (hasTotalSum && size != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true)
            itemHolders.add(AverageDepthRowView(getChildAt(childCount - 1), formatter, horizontal, depth, size, this, totalSumColor))
        }

        if (hasTotalQuantity) {
            LayoutInflater.from(context).inflate(layoutId, this, true)
            itemHolders.add(PercentDepthRowView(getChildAt(childCount - 1), formatter, horizontal, depth, size, this, totalQuantityColor))
        }

        invalidate()
    }

    companion object {
        private const val VARIANT_DEFAULT = 0
        private const val MODE_DEFAULT = 0
        private const val MODE_ALT = 1
        /**
         * itemCount starts at 0, so the first non-empty bind always triggers a rebuild.
         */
        private const val INITIAL_COUNT = 0

        private const val TAG = "MarketDepthView"
    }

    override fun onMarketDepthSideData(marketDepthSideDataTO: MarketDepthSideDataTO, showProgress: Boolean, isBid: Boolean) {
        // Forwards every side event to the delegate. The delegate defaults to
        // EmptyMarketDepthListener until it is replaced.
        listenerDelegate.onMarketDepthSideData(marketDepthSideDataTO, showProgress, isBid)
    }
}
