/*
 * Shows the analysis model's price aggregation as a header row of totals over a RecyclerView of
 * price lines, and switches to an empty-state message when there is no data. onModelChanged
 * attaches observers for results, bottom tab selection and the period picker's start and end
 * dates, then subscribes the model. New results and selecting the price tab post a layout request,
 * while date changes and onStart scroll back to the first row. The constructor fails fast if the
 * list view is missing or is not a RecyclerView, or if the empty-state view is missing.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationItem
import com.fenvetro.dxmarket.client.ui.aggregation.price.findMaxBuyPercentage
import com.fenvetro.dxmarket.client.ui.aggregation.price.findMaxSellPercentage
import com.fenvetro.dxmarket.client.ui.tabs.SelectedTab

open class PriceAggregationViewHolder constructor(rootView: View, lifecycleOwner: LifecycleOwner) :
  BaseViewHolder<AnalysisViewModel>(rootView, lifecycleOwner) {
  private val adapter: PriceRowAdapter
  private val headerAdapter: PriceRowHolder
  private val recyclerView: RecyclerView

  init {
    adapter = PriceRowAdapter(context)
    headerAdapter = PriceRowHolder(rootView)
    val id: Int = AppResources.id.price_aggregation_list
    val maybeView: View? = rootView.findViewById<View>(id)
    if (maybeView is RecyclerView) {
      recyclerView = maybeView
      recyclerView.setLayoutManager(LinearLayoutManager(context))
      recyclerView.setAdapter(adapter)
      // With a fixed size, adapter content changes do not relayout the RecyclerView itself; the
      // posted requestLayout calls below trigger that layout.
      recyclerView.setHasFixedSize(true)
      recyclerView.setNestedScrollingEnabled(true)
      recyclerView.addItemDecoration(
        SpacingDecoration.Builder(context)
          .setHeight(AppResources.dimen.price_aggregation_divider)
          .setColor(AppResources.color.price_aggregation_divider)
          .build()
      )
      val emptyStateView: ViewBinder = stateManager.settings
      val emptyId: Int = AppResources.id.price_aggregation_empty
      val maybeEmptyView: View? = rootView.findViewById<View>(emptyId)
      if (maybeEmptyView != null) {
        // This cast throws if the empty-state view is not a TextView, because unlike the list view
        // it is not type-checked.
        emptyStateView.errorView = maybeEmptyView as TextView
      } else {
        throw RuntimeException(
          "View not found! " + rootView.getContext().getResources().getResourceName(emptyId)
        )
      }
    } else {
      if (maybeView == null) {
        throw RuntimeException(
          "View not found! " + rootView.getContext().getResources().getResourceName(id)
        )
      } else {
        throw RuntimeException("Wrong id. Found: " + maybeView.javaClass.getCanonicalName())
      }
    }
  }

  override fun onStart() {
    super.onStart()
    recyclerView.scrollToPosition(0)
  }

  protected override fun onModelChanged() {
    model.results.observe(
      lifecycleOwner, NonNullObserver<TimeAndSalesPriceAggregation> { results -> onPriceLinesLoaded(results) })
    model.bottomTabsViewModel.tabSelectedUpdate.observe(
      lifecycleOwner, NonNullObserver<SelectedTab> { tab -> onTabSelectedUpdate(tab) })
    model.periodPickerViewModel.startDate.observe(
      lifecycleOwner, NonNullObserver<Long> { startTime -> scrollToTopOnPeriod(startTime) })
    model.periodPickerViewModel.endDate.observe(
      lifecycleOwner, NonNullObserver<Long> { endTime -> scrollToTopOnTab(endTime) })
    // The observers are attached before subscribe(), so the first published result already has a
    // receiver.
    model.subscribe()
  }

  /**
   * The header and rows are rebuilt only when there are items; with the blank INSTANCE the empty state
   * shows and the previous rows are left in the adapter.
   */
  private fun onPriceLinesLoaded(item: TimeAndSalesPriceAggregation) {
    if (item == TimeAndSalesPriceAggregation.INSTANCE) {
      stateManager.showMessage(getString(AppResources.string.price_aggregation_no_data))
    } else {
      stateManager.showContent()
      // The posted runnable runs after this method returns, so the layout request comes after
      // submitData below has queued the new rows.
      recyclerView.post(java.lang.Runnable { requestRecyclerLayout() })
    }

    // Building header.
    val totals: TimeAndSalesPriceLine = TimeAndSalesPriceLine()
    totals.setSellItem(TimeAndSalesPriceItem())
    totals.getSellItem().size = item.getTotalSellSize()
    totals.setBuyItem(TimeAndSalesPriceItem())
    totals.getBuyItem().size = item.getTotalBuySize()
    if (item.getItems().size > 0) {
      val priceLine: TimeAndSalesPriceLine = item.getItems().get(0) as TimeAndSalesPriceLine
      // The header shows the price of the first line next to the total buy and sell sizes.
      totals.price = priceLine.price
      // The maxima are computed once over all lines, so every row gets the same pair.
      val totalMaxBuyPercentage: Long =
        findMaxBuyPercentage(item.getItems()).toLong()
      val totalMaxSellPercentage: Long =
        findMaxSellPercentage(item.getItems()).toLong()
      // The header is bound with zero maxima and position -1, which sets it apart from the list
      // rows.
      headerAdapter.bind(
        PriceAggregationItem(totals, 0L, 0L),
        -1
      )

      // Building aggregations.
      val priceLinesWrapper: List<PriceAggregationItem> = item.getItems()
        .map { line ->
          PriceAggregationItem(line as TimeAndSalesPriceLine, totalMaxSellPercentage, totalMaxBuyPercentage)
        }
      adapter.submitData(IpoListContainer(priceLinesWrapper))
    }
  }

  private fun requestRecyclerLayout() {
    recyclerView.requestLayout()
  }

  private fun onTabSelectedUpdate(tab: SelectedTab) {
    // Only the tab tagged PRICE_AGGREGATION triggers the posted relayout; other tabs are ignored.
    if (tab.tag == "PRICE_AGGREGATION") {
      recyclerView.post(java.lang.Runnable { requestLayoutOnTab() })
    }
  }

  private fun requestLayoutOnTab() {
    recyclerView.requestLayout()
  }

  /**
   * The date value itself is unused; any change to the start or end date scrolls to the first row.
   */
  private fun scrollToTopOnPeriod(startTime: Long) {
    recyclerView.scrollToPosition(0)
  }

  private fun scrollToTopOnTab(endTime: Long) {
    recyclerView.scrollToPosition(0)
  }
}
