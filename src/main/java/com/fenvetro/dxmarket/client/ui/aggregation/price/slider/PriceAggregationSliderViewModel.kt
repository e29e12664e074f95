/*
 * A view model that holds the selected aggregation type, which starts at BUY_SELL and cannot be
 * null, and the panel's collapse flag, which starts with no value. It reports itself as
 * user-dependent, and its init and retire hooks do nothing.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price.slider

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationType
import com.fenvetro.dxmarket.client.ui.aggregation.price.tab.PriceAggregationTabViewModel
import unnamed.NonNullMutableLiveData

class PriceAggregationSliderViewModel(private val app: DXMarketApplication) : ViewModel(), DataListener {
	val aggregationType = NonNullMutableLiveData(PriceAggregationType.BUY_SELL)
	/**
	 * Must be assigned before it is first read, or the access throws.
	 */
	lateinit var priceAggregationModel: PriceAggregationTabViewModel
	override fun isUserDependent(): Boolean = true

	override fun init() {
	}

	override fun retire() {
	}

	val collapseState = MutableLiveData<Boolean>()
}
