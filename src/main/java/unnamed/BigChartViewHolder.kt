/*
 * Binds a ChartDetailsViewModel and the shared ChartDataHolder to a chart view, a loading view and
 * a message view. onModelChanged gives the chart its data and settings, then observes five
 * LiveData sources with the lifecycle owner. onStart subscribes and refreshes the model, and
 * onStop unsubscribes. The data state from ChartDataHolder picks which view is shown, and a
 * delayed runnable moves a loading state that lasts too long to the message state.
 * pendingChartReset carries a profile change over to the next data update that has a new
 * timestamp.
 */
package unnamed

import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.chart.gedik.GedikChartView

/**
 * Shows the chart, a loading view or a message for the chart data state, and refreshes the chart
 * when data or settings change.
 */
class BigChartViewHolder(rootView: View,
                           lifecycleOwner: LifecycleOwner) : BaseViewHolder<ChartDetailsViewModel>(rootView, lifecycleOwner) {
    private var chartView: GedikChartView
    private val loadingView: View
    private val messageView: TextView
    /**
     * Set by a profile change and consumed only when a later data update carries a new timestamp.
     */
    private var pendingChartReset = false
    /**
     * Starts at Chart.DEFAULT, so the first update refreshes timestamps only if its timestamp
     * differs from the default's.
     */
    private var lastDetails = Chart.DEFAULT
    private val handler: Handler
    private val messageRunnable: Runnable

    init {
        // chart_view must be a GedikChartView and loading_view must exist, otherwise construction
        // throws.
        var v = rootView.findViewById<View>(R.id.chart_view)
        if (v is GedikChartView) {
            v = v as GedikChartView
        } else {
            // A view with that id but the wrong type gets its own message, which names the class
            // found.
            if (v != null) {
                throw RuntimeException("Wrong id. Found: " + v.javaClass.canonicalName)
            }
            throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.chart_view))
        }
        chartView = v

        var lv = rootView.findViewById<View>(R.id.loading_view)
        if (lv != null) {
            loadingView = lv
            messageView = rootView.findViewById(R.id.message_view)
            // The handler is created on the constructing thread, so the presenter must be built on
            // the main thread.
            handler = Handler()
            // After 30 seconds in the loading state this switches the shared chart mode to 3,
            // which drives the message state.
            messageRunnable = Runnable {
                application.dataComponent.get(ChartDataHolder::class.java).params.dataState=3
            }
        } else {
            throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.loading_view))
        }
    }

    override fun onModelChanged() {
        val chartDataHolder:ChartDataHolder =application.dataComponent.get(ChartDataHolder::class.java)

        // The initial data and settings are set before any observer is attached.
        chartView.setData(model.chartData, model.chartState)
        chartView.setSettingsAndModel(chartDataHolder.params, model.chartParamsHolder)

        // The observers are tied to lifecycleOwner, so LiveData delivers only while it is at least
        // started and removes them when it is destroyed.
        model.dataLiveData.observe(lifecycleOwner,
                NonNullObserver<SymbolDetailsResult> { symbolDetailsResult ->
                    val details = symbolDetailsResult.chart
                    // The chart is refreshed on every update, but timestamps and a pending reset
                    // run only when the timestamp changes.
                    refreshChart()
                    // E.g. after an update with timestamp 5, another update with timestamp 5 only
                    // redraws, while one with 6 also refreshes timestamps and applies a pending
                    // reset.
                    if (lastDetails.timestamp != details.timestamp) {
                        chartView.refreshTimestamps()
                        if (pendingChartReset) {
                            chartView.resetView()
                            pendingChartReset = false
                        }
                    }
                    // Stored after the comparison, so the next update is compared with this one.
                    lastDetails = details
                })



        // A settings change only redraws; the value it carries is ignored.
        chartDataHolder.chartParamsUpdateNotifier.observe(lifecycleOwner,
                Observer {  refreshChart() })

        // Each state value from the holder switches the three views in setViewState.
        chartDataHolder.chartDataState.observe(lifecycleOwner,
                NonNullObserver<Int> { state -> setViewState(state) })

        // Invalidates without dropping the drawing cache, unlike refreshChart.
        chartDataHolder.invalidateNotifier.observe(lifecycleOwner,
                NonNullObserver<Unit> { chartView.invalidate() })

        chartDataHolder.profileChangeNotifier.observe(lifecycleOwner,
                NonNullObserver<Unit> { pendingChartReset = true })
        // Pushes current data at once if the source is already up to date, without waiting for the
        // next change.
        model.refresh()
    }

    override fun onStart() {
        super.onStart()
        // Subscribes and then refreshes, so current data is pushed at once on every start.
        model.subscribe()
        model.refresh()
    }

    override fun onStop() {
        super.onStop()
        // Callbacks already posted to the handler are not removed here.
        model.unsubscribe()
    }

    private fun refreshChart() {
        // The settings are read fresh from the shared holder on every redraw.
        val settings = application.dataComponent.get(ChartDataHolder::class.java).params
        // Drops the cached bitmap so the view redraws with the new settings.
        chartView.destroyDrawingCache()
        chartView.setSettingsAndModel(settings, model.chartParamsHolder)
        chartView.invalidate()
    }

    private fun setViewState(state: Int) {
        // 1 is data shown, 2 is loading, 3 is message; other values change nothing.
        when (state) {
            1 -> {
                // Animations run only on real visibility changes, so a repeated state does not
                // flicker.
                if (chartView.visibility != View.VISIBLE) {
                    chartView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
                    chartView.visibility = View.VISIBLE
                }
                if (messageView.visibility != View.GONE) {
                    messageView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out))
                    messageView.visibility = View.GONE
                }
                if (loadingView.visibility != View.GONE) {
                    loadingView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out))
                    loadingView.visibility = View.GONE
                }
                // Data arrived, so the pending switch to the message state is cancelled.
                handler.removeCallbacks(messageRunnable)
            }
            2 -> {
                if (loadingView.visibility != View.VISIBLE) {
                    loadingView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
                    loadingView.visibility = View.VISIBLE
                }
                // The message view is hidden without an animation, unlike the other two views.
                messageView.visibility = View.GONE

                // The chart becomes INVISIBLE rather than GONE, so it keeps its place in the
                // layout while loading.
                if (chartView.visibility != View.INVISIBLE) {
                    chartView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out))
                    chartView.visibility = View.INVISIBLE
                }

                // Removing first restarts the 30 second delay instead of queuing a second
                // callback.
                handler.removeCallbacks(messageRunnable)
                handler.postDelayed(messageRunnable, 30000L)
            }
            // Views switch at once with no animation, and any posted callback stays queued, which
            // would only set state 3 again.
            3 -> {
                messageView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
                // GONE here, unlike INVISIBLE in state 2, so the chart gives up its layout space.
                chartView.visibility = View.GONE
            }
        }
    }

    companion object
}
