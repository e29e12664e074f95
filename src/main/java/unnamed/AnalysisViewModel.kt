/*
 * Turns the price aggregation tab's live subscription into a LiveData of price aggregations for
 * the UI. On subscribe, this model registers as a listener before the subscription starts. On
 * unsubscribe, the subscription stops before the listener is removed. On connect, the current live
 * object is pushed through dataChanged. Each update's record is cast to a time-and-sales
 * aggregation response, and a visitor publishes only price aggregations to results. The three
 * lateinit input models must be assigned before any of these callbacks run.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.price.tab.PriceAggregationTabViewModel
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import com.fenvetro.mobtr.api.UpdateResponse

open class AnalysisViewModel(application: Application) : BaseViewModel(application) {
  protected override fun onConnect() {
    dataChanged(priceAggregationViewModel.liveObject)
  }

  protected override fun onUnSubscribe() {
    priceAggregationViewModel.unsubscribe()
    priceAggregationViewModel.liveObject.removeListener(this)
  }

  protected override fun onSubscribe() {
    priceAggregationViewModel.liveObject.addListener(this)
    priceAggregationViewModel.subscribe()
  }

  override fun dataChanged(liveObject: LiveObject) {
    if (liveObject is OrderSubscription) {
      // The record must be a time-and-sales aggregation response; any other update type makes the
      // cast below throw.
      val rsp: UpdateResponse = (liveObject as OrderSubscription).getRecord()
      val response: TimeAndSalesAggregationResponse =
        rsp as TimeAndSalesAggregationResponse
      response.getAggregation().accept(object : TimeAndSalesAggregationVisitor {
        override fun visit(data: TimeAndSalesPriceAggregation) {
          // setValue must run on the main thread, so dataChanged has to be called there.
          results.setValue(data)
        }

        override fun visit(data: TimeAndSalesCounterpartyAggregation?) {
          // Counterparty aggregation is ignored.
        }
      })
    }
  }

  /**
   * Outputs.
   */
  val results: MutableLiveData<TimeAndSalesPriceAggregation> =
    MutableLiveData<TimeAndSalesPriceAggregation>()

  /**
   * Inputs.
   */
  lateinit var bottomTabsViewModel: AnalysisBottomTabsViewModel
  lateinit var priceAggregationViewModel: PriceAggregationTabViewModel
  lateinit var periodPickerViewModel: PricePeriodPickerViewModel
}
