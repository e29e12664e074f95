/*
 * Feeds quoteLiveData from a shared MultiQuoteDetailsViewModel instead of a subscription of its
 * own. It registers as a listener on that model's live object. On every data change it copies the
 * quote out of the multi-quote result into quoteLiveData.
 */
package com.fenvetro.dxmarket.client.ui.quote.details

import android.app.Application
import com.fenvetro.dxmarket.client.ui.multiquote.MultiQuoteDetailsViewModel
import unnamed.LiveObject
import unnamed.SymbolDetailsResult

open class QuoteDetailsMultiQuoteViewModel(application: Application) : QuoteDetailsViewModel(application) {

    /**
     * Must be assigned before any callback below runs, or reading it throws because it is
     * lateinit.
     */
    lateinit var multiQuoteDetailsViewModel: MultiQuoteDetailsViewModel


    override fun onConnect() {
        // Data that is already current is pushed at once, so the view does not wait for the next
        // change.
        if (multiQuoteDetailsViewModel.liveObject.isUpToDate) {
            this.dataChanged(multiQuoteDetailsViewModel.liveObject as LiveObject)
        }

    }

    override fun onSubscribe() {
        // The listener is added before subscribing, so notifications raised once the subscription
        // starts reach this model.
        multiQuoteDetailsViewModel.liveObject.addListener(this)
        multiQuoteDetailsViewModel.subscribe()
    }

    override fun dataChanged(liveObject: LiveObject) {
        val data: SymbolDetailsResult = multiQuoteDetailsViewModel.getData()
        // setValue is the main-thread LiveData update, so dataChanged has to run on the main
        // thread.
        quoteLiveData.setValue(data.quote)
    }

    override fun onUnSubscribe() {
        multiQuoteDetailsViewModel.unsubscribe()
        multiQuoteDetailsViewModel.liveObject.removeListener(this)
        multiQuoteDetailsViewModel.unsubscribe()
    }


}
