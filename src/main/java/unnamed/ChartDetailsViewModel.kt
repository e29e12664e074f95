/*
 * Feeds multi-quote subscription data into the chart model and the shared ChartDataHolder params.
 * onSubscribe and onUnSubscribe attach and detach this model as a listener of
 * multiQuoteDetailsViewModel's live object, which calls dataChanged on updates. refresh replays
 * the current data on demand. multiQuoteDetailsViewModel is lateinit and must be set before any of
 * these are called.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.ui.multiquote.MultiQuoteDetailsViewModel
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartPresenter

class ChartDetailsViewModel(application: Application) : BaseViewModel(application) {
    val dataLiveData = MutableLiveData<SymbolDetailsResult>()

    val chartData = ChartModel()
    val chartState = ItemBuilder(EmptyContent())
    val chartParamsHolder: ChartPresenter = ChartPresenter(app.dataComponent.get(ChartDataHolder::class.java).params, chartData, null)
    lateinit var multiQuoteDetailsViewModel: MultiQuoteDetailsViewModel

    private var lastSymbol: String = ""// needed to invalidate chart on symbol change

    fun refresh() {
        // Data that is not up to date is skipped, so refresh never pushes a stale result into the
        // chart.
        if (multiQuoteDetailsViewModel.liveObject.isUpToDate) {
            dataChanged(multiQuoteDetailsViewModel.liveObject)
        }
    }

    override fun dataChanged(liveObject: LiveObject) {
        // Updates from other live object types are ignored.
        if (liveObject !is MultiQuoteDetailsSubscription) return
        val chartDataHolder = app.dataComponent.get(ChartDataHolder::class.java)

        val result = multiQuoteDetailsViewModel.getData()
        chartData.setSource(result)
        val symbol = result.quote.instrument.symbol
        if (lastSymbol != symbol) {
            lastSymbol = symbol
            chartDataHolder.invalidateChartView()
        }
        val chart = result.chart
        // Any points set dataState to 1, and zero points set it to 2; a negative count leaves the
        // previous state.
        if(chart.pointCount>0){
            chartDataHolder.params.dataState=1
        }else
            if(chart.pointCount==0){
                chartDataHolder.params.dataState=2
            }
        // The LiveData is set last, so its observers see params already updated.
        dataLiveData.value = result
    }

    override fun onUnSubscribe() {
        multiQuoteDetailsViewModel.liveObject.removeListener(this)
        multiQuoteDetailsViewModel.unsubscribe()
    }

    override fun onSubscribe() {
        // The listener is registered before subscribing and removed before unsubscribing.
        multiQuoteDetailsViewModel.liveObject.addListener(this)
        multiQuoteDetailsViewModel.subscribe()
    }
}
