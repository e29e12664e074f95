/*
 * Relays quote data from a multi-quote model to the market info view through quoteLiveData. Both
 * lateinit models must be assigned before subscribe or connect run, or access throws.
 */
package com.fenvetro.dxmarket.client.ui.market.info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.ui.multiquote.MultiQuoteDetailsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.BottomTabModel
import unnamed.LiveObject
import unnamed.BaseViewModel
import unnamed.MultiQuoteDetailsSubscription
import unnamed.SymbolDetailsResult

/**
 * Provides business logic for market info UI
 */
open class MarketInfoViewModel(application: Application) : BaseViewModel(application) {

    lateinit var multiQuoteModel: MultiQuoteDetailsViewModel

    lateinit var bottomTabModel: BottomTabModel

    val quoteLiveData = MutableLiveData<SymbolDetailsResult>()

    override fun onConnect() {
        // Pushes the current data at once when the source is already up to date, instead of
        // waiting for its next change.
        if (multiQuoteModel.liveObject.isUpToDate) {
            dataChanged(multiQuoteModel.liveObject)
        }
    }

    override fun onUnSubscribe() {
        multiQuoteModel.liveObject.removeListener(this)
    }

    override fun onSubscribe() {
        // The listener is added before subscribing, so changes raised during subscribe already
        // reach dataChanged.
        multiQuoteModel.liveObject.addListener(this)
        multiQuoteModel.subscribe()
    }

    override fun dataChanged(liveObject: LiveObject) {
        // Only changes from a MultiQuoteDetailsSubscription source produce a quote update; others are ignored.
        if (liveObject is MultiQuoteDetailsSubscription) {
            // LiveData.setValue must run on the main thread, so dataChanged has to be called
            // there.
            quoteLiveData.setValue(multiQuoteModel.getData())
        }
    }
}
