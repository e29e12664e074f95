/*
 * Base view model that holds the latest MarketQuote in quoteLiveData, which subclasses fill and
 * QuoteDetailsViewHolder observes.
 */
package com.fenvetro.dxmarket.client.ui.quote.details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import unnamed.BaseViewModel
import unnamed.MarketQuote

abstract class QuoteDetailsViewModel(application: Application) : BaseViewModel(application) {
    val quoteLiveData = MutableLiveData<MarketQuote>()

}
