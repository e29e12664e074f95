/*
 * Shows the price aggregation summary as a header row plus a RecyclerView of rows built by
 * PricePercentAdapter. onModelChanged observes the model's summary, the bottom tab selection and
 * the period dates, and then subscribes the model. Each summary switches the state manager between
 * an empty message and the content, and rebuilds the header and the rows. Tab selection only
 * triggers a relayout, and changes to either period date scroll the list back to the top.
 */
package unnamed

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationItem
import com.fenvetro.dxmarket.client.ui.aggregation.price.findMaxBuyPercentage
import com.fenvetro.dxmarket.client.ui.aggregation.price.findMaxSellPercentage
import com.fenvetro.dxmarket.client.ui.tabs.SelectedTab

open class PriceAggregationView(rootView: View, lifecycleOwner: LifecycleOwner) : BaseViewHolder<AggregationViewModel>(rootView, lifecycleOwner) {
    private val rowAdapter: PricePercentAdapter
    private val headerHolder: PricePercentHolder
    private val recyclerView: RecyclerView

    init {
        rowAdapter = PricePercentAdapter(context)
        // The header holder is built over rootView itself with the chart turned off, so it finds
        // its views in the screen layout rather than in an inflated row.
        headerHolder = PricePercentHolder(rootView, false)

        // findTypedView throws RuntimeException if the id is missing or names a view of another
        // type.
        recyclerView = rootView.findTypedView(R.id.price_aggregation_list)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PriceAggregationView.context)
            setHasFixedSize(true)
            adapter = rowAdapter
            this.isNestedScrollingEnabled = true
            addItemDecoration(SpacingDecoration.Builder(this@PriceAggregationView.context)
                    .setHeight(R.dimen.divider_height)
                    .setColorAttr(R.attr.dividerColor).build())
        }

        // Registers the content view that showContent and showMessage switch.
        stateManager
                .settings
                .contentView = rootView.findTypedView<View>(R.id.price_aggregation_content)
    }

    override fun onStart()  {
        super.onStart()
        // Each start returns the list to its first row.
        recyclerView.scrollToPosition(0)
    }

    override fun onModelChanged() {
        with(model) {
            summaryLiveData.observe(lifecycleOwner, NonNullObserver<TimeAndSalesPriceAggregation> { onSummaryChanged(it) })
            bottomTabModel.tabSelectedUpdate.observe(lifecycleOwner, NonNullObserver<SelectedTab> { onTabSelected(it) })
            periodPickerModel.startDate.observe(lifecycleOwner, NonNullObserver<Long> { onPeriodChanged(it) })
            periodPickerModel.endDate.observe(lifecycleOwner, NonNullObserver<Long> { onPeriodReset(it) })
            // Subscribes only after all four observers are attached.
            model.subscribe()
        }
    }

    private fun onSummaryChanged(item: TimeAndSalesPriceAggregation) {
        // The blank INSTANCE is compared with ==, so the check depends on how equality is defined for the
        // aggregation.
        if (item == TimeAndSalesPriceAggregation.INSTANCE) {
            stateManager.showMessage(getString(R.string.price_aggregation_empty))
        } else {
            stateManager.showContent()
            // The posted relayout runs after this method finishes, so it runs after
            // rowAdapter.data is assigned further down.
            recyclerView.post { relayoutRows() }
        }

        // The header line carries the totals: for example, totalSellSize 300 and totalBuySize 500
        // become the sizes of its sell and buy items.
        val headerLine = TimeAndSalesPriceLine().apply {
            sellItem = TimeAndSalesPriceItem()
            sellItem.size = item.totalSellSize
            buyItem = TimeAndSalesPriceItem()
            buyItem.size = item.totalBuySize
        }

        // With no items, the header is not rebound and rowAdapter.data is left as it was.
        if (item.items.size > 0) {
            headerLine.price = (item.items.get(0) as TimeAndSalesPriceLine).price
            // The header uses the first line's price, zero for both maxima and position -1.
            headerHolder.bind(PriceAggregationItem(headerLine, 0.toLong(), 0.toLong()), -1)

            item.items.let { elementList ->
                val sellMaxPercentage = findMaxSellPercentage(elementList)
                val buyMaxPercentage = findMaxBuyPercentage(elementList)
                val list = elementList.map { PriceAggregationItem(it as TimeAndSalesPriceLine, sellMaxPercentage, buyMaxPercentage) }
                rowAdapter.data = IpoListContainer(list)
            }
        }
    }

    private fun relayoutRows() {
        recyclerView.requestLayout()
    }

    private fun onTabSelected(it: SelectedTab) {
        // Only the tab tagged "PRICE_AGGREGATION" triggers a relayout.
        if (it.tag == "PRICE_AGGREGATION") {
            recyclerView.post { scheduleRelayout() }
        }
    }

    private fun scheduleRelayout() {
        recyclerView.requestLayout()
    }

    private fun onPeriodChanged(l: Long) {
        recyclerView.scrollToPosition(0)
    }

    /**
     * The date value is not used: every end-date change, like every start-date change, only
     * scrolls to the top.
     */
    private fun onPeriodReset(l: Long){
        recyclerView.scrollToPosition(0)
    }
}
