/*
 * Feeds the time-and-sales screen from a SelectionPanel bound to a trade subscription. Subscribing
 * attaches the live object, a view listener and the current analysis instrument, and registers for
 * instrument changes; unsubscribing detaches them. Listener callbacks turn model resets and
 * additions into TimeAndSalesData, and turn loading and errors into their own LiveData, which the
 * view observes.
 */
package com.fenvetro.dxmarket.client.ui.tas

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import com.fenvetro.dxmarket.client.util.extensions.getAllByIndexes
import unnamed.LiveObject
import unnamed.BaseViewModel
import unnamed.Cancellable
import unnamed.DetailViewListener
import unnamed.ErrorDetails
import unnamed.ElementSequence
import unnamed.Instrument2
import unnamed.ItemIndex
import unnamed.SelectionPanel
import unnamed.TokenSubscription
import unnamed.TradeSubscription

open class TimeAndSalesViewModel(application: DXMarketApplication) : BaseViewModel(application),
    DataListener {

    lateinit var bottomTabModel: AnalysisBottomTabsViewModel

    val data = MutableLiveData<TimeAndSalesData>()
    val errors = MutableLiveData<ErrorDetails>()

    /**
     * Ignores the instrument passed in and re-reads the repository's analysis instrument before
     * switching the selection.
     */
    protected open val instrumentRepositoryListener: InstrumentListener = object : InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            val newAnalysis = app.dataComponent.get(InstrumentRepository::class.java).analysisInstrument
            setInstrument(newAnalysis)
        }
    }

    private val timestampLOListModelListener = object : DetailViewListener {

        @SuppressWarnings("SyntheticAccessor")
        override fun onItemsReset() {
            // A reset republishes the whole model: a size of 3 gives ItemIndex(0, 0), (1, 0) and
            // (2, 0), sent as a full refresh.
            val indices = (0 until timeAndSalesModel.size()).map {
                ItemIndex(it, 0)
            }
            data.setValue(TimeAndSalesData(
                timeAndSalesModel.getAllByIndexes(indices)
                , isFullRefresh = true)
            )
        }

        override fun onItemsAdded(
            addedIndices: ElementSequence,
            changedIndices: ElementSequence,
            updatesHandler: Cancellable
        ) {
            // Additions are published only while the model is non-empty, as a partial update of
            // just the added items, and the passed handler is cancelled afterwards.
            if (timeAndSalesModel.size() > 0) {
                data.setValue(TimeAndSalesData(timeAndSalesModel.getAllByIndexes((0 until addedIndices.size()).map {
                    addedIndices.elementAt(it) as ItemIndex
                })))
                updatesHandler.cancel()
            }

        }

        override fun onItemsRemoved(
            removedIndices: ElementSequence,
            updatesHandler: Cancellable
        ) {
        }

        // Forwarded to progressState, which the view passes to its loading indicator.
        override fun onLoadingChanged(isLoading: Boolean) {
            progressState.setValue(isLoading)
        }

        override fun onError(errorTO: ErrorDetails) {
            errors.setValue(errorTO)
        }
    }

    lateinit var liveObject: TradeSubscription
    protected open val defaultInstrument: Instrument2
        get() = app.dataComponent.get(InstrumentRepository::class.java).analysisInstrument

    lateinit var timeAndSalesModel: SelectionPanel

    override fun init() {}

    override fun retire() {}

    /**
     * liveObject and timeAndSalesModel are lateinit and must be assigned before this runs. The
     * view listener is attached before the selection is set, so results for the selection reach
     * data.
     */
    override fun onSubscribe() {
        val instrumentRepository = app.dataComponent.get(InstrumentRepository::class.java)
        timeAndSalesModel.setLiveObject(liveObject as TokenSubscription)
        timeAndSalesModel.setViewListener(timestampLOListModelListener)
        timeAndSalesModel.setSelection(defaultInstrument)
        instrumentRepository.addListener(instrumentRepositoryListener)
    }

    override fun onUnSubscribe() {
        // Mirrors onSubscribe: the view listener and live object are cleared and the repository
        // listener is removed, so instrument changes no longer reach the panel.
        timeAndSalesModel.setViewListener(null)
        timeAndSalesModel.setLiveObject(null as TokenSubscription?)
        app.dataComponent.get(InstrumentRepository::class.java).removeListener(instrumentRepositoryListener)
    }

    override fun isUserDependent() = false

    override fun dataChanged(liveObject: LiveObject) {}

    /**
     * Called by the view's action on the unauthorized error message.
     */
    fun onPreviewActionRequested() {
        app.createNavigation().navigate(RegistrationNavigation(AuthScreen.REGISTRATION))
    }

    protected fun setInstrument(instrument: Instrument2) {
        timeAndSalesModel.setSelection(instrument)
    }
}
