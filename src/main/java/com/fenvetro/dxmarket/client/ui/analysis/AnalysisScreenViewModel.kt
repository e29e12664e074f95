/*
 * Holds the analysis screen's state: the current analysis instrument as LiveData, plus one-off
 * events. While the screen listens, the instrument repository pushes selection changes into
 * instrumentLiveData. For its whole lifetime it watches the app's selected watchlist. On each
 * editable selection it sends a request adding the analysis instrument to that watchlist and turns
 * the response into a success or failure event. It also forwards the close and search actions to
 * the app navigator.
 */
package com.fenvetro.dxmarket.client.ui.analysis

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.InstrumentSearchNavigation
import com.fenvetro.dxmarket.client.navigation.WatchListConfigureRequest
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.util.LiveObjectListener
import com.fenvetro.mobtr.api.ElementList
import unnamed.AddToWatchlistsRequest
import unnamed.ConnectionHelper
import unnamed.FormattingApi
import unnamed.Instrument2
import unnamed.LiveObject
import unnamed.ScreenModel
import unnamed.SingleEventLiveData
import unnamed.UpdateMultipleWatchlistsResponseTO
import unnamed.WatchlistTO

open class AnalysisScreenViewModel(application: Application) : ScreenModel(application) {

    val instrumentLiveData = MutableLiveData<Instrument2>()

    val events =
        SingleEventLiveData<AnalysisEvent>()

    private val instrumentListener: InstrumentListener = object : InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            instrumentLiveData.setValue(newInstrument)
        }
    }

    /**
     * observeForever has no lifecycle owner, so this observer is removed in onCleared. Without
     * that removal it would outlive the view model.
     */
    private val lifecycleObserver = Observer<WatchlistTO?> { onAppStateChanged(this, it) }

    init {
        app.watchlistSelection.selectedWatchlist.observeForever(lifecycleObserver)
    }

    override fun onCleared() {
        super.onCleared()
        app.watchlistSelection.selectedWatchlist.removeObserver(lifecycleObserver)
    }

    fun startListening() {
        findInstrumentRepository().addListener(instrumentListener)
        // Pushes the current instrument right away so the title is set even if no selection change
        // follows.
        instrumentLiveData.setValue(findInstrumentRepository().analysisInstrument)
    }

    fun stopListening() {
        findInstrumentRepository().removeListener(instrumentListener)
    }

    fun closeAnalysis() {
        app.navigator.navigate(WatchListConfigureRequest(false))
    }

    fun openInstrumentSearch() {
        getApplication<DXMarketApplication>().navigator.navigate(InstrumentSearchNavigation)
    }

    private fun findInstrumentRepository(): InstrumentRepository {
        return app.dataComponent.get(InstrumentRepository::class.java)
    }

    private fun getFormatter(): FormattingApi {
        return app.vendorFactory.valuesFormatter
    }

    companion object {

        /**
         * Runs on every change of the selected watchlist: a null or non-editable watchlist is
         * ignored, otherwise the current analysis instrument is added to it.
         */
        private fun onAppStateChanged(viewModel: AnalysisScreenViewModel, watchlist: WatchlistTO?) {
            if (watchlist == null) return
            if (!watchlist.isEditable) return
            val transport = ConnectionHelper(viewModel.app)
            val listener = object : LiveObjectListener() {
                // Read when the listener is built, so the message names the instrument the request
                // was sent for even if the selection changes before the response arrives.
                private val instrumentToAdd = viewModel.findInstrumentRepository().analysisInstrument

                override fun dataChanged(liveObject: LiveObject) {
                    val data = liveObject.record
                    // Records of any other type are ignored.
                    if (data !is UpdateMultipleWatchlistsResponseTO) return
                    // When isDefaultError is true, a success event is posted with the symbol and
                    // the watchlist name. When it is false, a failure event is posted with the
                    // symbol only.
                    if (data.isDefaultError) {
                        viewModel.events.setValue(
                            AddedInstrumentInfoSuccess(
                                viewModel.getFormatter().getFormattedSymbol(
                                    instrumentToAdd
                                ),
                                watchlist.name
                            )
                        )
                    } else {
                        viewModel.events.setValue(
                            AddedInstrumentInfoFailure(
                                viewModel.getFormatter().getFormattedSymbol(
                                    instrumentToAdd
                                )
                            )
                        )
                    }
                }
            }
            // The request carries one instrument and one watchlist identifier, each wrapped in a
            // single-element ElementList.
            val req = AddToWatchlistsRequest(
                transport,
                listener,
                ElementList(
                    listOf(viewModel.findInstrumentRepository().analysisInstrument)
                ),
                ElementList(
                    listOf(watchlist.identifier)
                )
            )
            // Nothing keeps a reference to the request after it starts, and its outcome arrives
            // only through the listener.
            req.start()
        }
    }
}
