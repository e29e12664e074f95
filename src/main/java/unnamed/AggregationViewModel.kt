/*
 * Turns the price aggregation subscription into LiveData that a view can observe. onSubscribe
 * registers this model as a listener on priceAggregationModel.liveObject and then subscribes, and
 * onUnSubscribe undoes both. dataChanged handles each update, and onConnect also passes the
 * current liveObject to it. It unwraps the response and uses a visitor so that only price
 * aggregations reach summaryLiveData. The three lateinit models must be assigned before any of
 * these callbacks run, or Kotlin throws UninitializedPropertyAccessException.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.price.tab.PriceAggregationTabViewModel
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel

open class AggregationViewModel(app: Application) : BaseViewModel(app) {
    val summaryLiveData = MutableLiveData<TimeAndSalesPriceAggregation>()

    lateinit var priceAggregationModel: PriceAggregationTabViewModel
    lateinit var bottomTabModel: AnalysisBottomTabsViewModel
    lateinit var periodPickerModel: PricePeriodPickerViewModel

    override fun onConnect() {
        dataChanged(priceAggregationModel.liveObject)
    }

    override fun onUnSubscribe() {
        priceAggregationModel.unsubscribe()
        priceAggregationModel.liveObject.removeListener(this)
    }

    override fun onSubscribe() {
        // The listener is added before subscribe() so that any change raised while subscribing
        // already reaches dataChanged.
        priceAggregationModel.liveObject.addListener(this)
        priceAggregationModel.subscribe()
    }

    override fun dataChanged(liveObject: LiveObject) {
        if (liveObject is OrderSubscription) {
            // The cast throws ClassCastException if the record is any other type.
            val response = liveObject.record as TimeAndSalesAggregationResponse
            response.aggregation.accept(object : TimeAndSalesAggregationVisitor {
                override fun visit(aggregation: TimeAndSalesPriceAggregation) {
                    summaryLiveData.setValue(aggregation)
                }

                // Counterparty aggregations are ignored, so summaryLiveData keeps the last price
                // aggregation.
                override fun visit(aggregation: TimeAndSalesCounterpartyAggregation?) {
                }
            })
        }
    }
}
