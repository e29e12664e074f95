/*
 * Turns the brokerage tab model's live subscription into LiveData for the presenter. onSubscribe
 * registers this model as a listener and subscribes the tab model, and onConnect replays its
 * current state through dataChanged. dataChanged pulls the counterparty aggregation out of each
 * response through PriceAggregationSelection, updates progressState and publishes the aggregation
 * to selectedResponse. The getters delegate to brokerageViewModel and bottomTabModel, so those
 * lateinit fields must be set before any getter, onConnect or subscription runs.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortType
import com.fenvetro.dxmarket.client.ui.aggregation.period.CounterpartyPeriodPickerViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationSelection
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.SelectedTab

import unnamed.LiveObject
import unnamed.BaseViewModel
import unnamed.OrderSubscription
import unnamed.TimeAndSalesAggregationResponse
import unnamed.TimeAndSalesAggregationType
import unnamed.TimeAndSalesCounterpartyAggregation
import unnamed.NonNullMutableLiveData
import unnamed.AggregationFilter

open class BrokerageAggregationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var brokerageViewModel: BrokerageTabViewModel
    lateinit var bottomTabModel: AnalysisBottomTabsViewModel
    lateinit var periodPickerModel: CounterpartyPeriodPickerViewModel

    /**
     * Also receives the INSTANCE placeholder once it is no longer pending, and the presenter shows
     * that as an error.
     */
    val selectedResponse = MutableLiveData<TimeAndSalesCounterpartyAggregation>()

    val selectedType: TimeAndSalesAggregationType
        get() {
            return brokerageViewModel.type
        }

    val sort: BrokerageSortType
        get() {
            return brokerageViewModel.sort
        }

    val filter: AggregationFilter
        get() {
            return brokerageViewModel.filter
        }

    val tabSelectedUpdates: NonNullMutableLiveData<SelectedTab>
        get() {
            return bottomTabModel.tabSelectedUpdate
        }

    override fun onConnect() {
        dataChanged(brokerageViewModel.liveObject)
    }

    /**
     * Only removes the listener; brokerageViewModel itself is not unsubscribed here.
     */
    override fun onUnSubscribe() {
        brokerageViewModel.liveObject.removeListener(this)
    }

    override fun onSubscribe() {
        brokerageViewModel.liveObject.addListener(this)
        brokerageViewModel.subscribe()
    }

    override fun dataChanged(liveObject: LiveObject) {
        // Other LiveObject types are ignored.
        if (liveObject is OrderSubscription) {
            val response =
                liveObject.record as TimeAndSalesAggregationResponse
            val selection = PriceAggregationSelection()

            response.aggregation
                .accept(selection)
            // Only a pending response that still holds the placeholder shows progress and leaves
            // the previous value in place. A pending response with a real aggregation is
            // published.
            if (response.aggregation.isPending && TimeAndSalesCounterpartyAggregation.INSTANCE == selection.counterpartyAggregation) {
                progressState.setValue(true)
            } else {
                progressState.setValue(false)
                val counterpartyAggregation = selection.counterpartyAggregation
                // A response that yields no counterparty aggregation turns progress off and
                // publishes nothing.
                if (counterpartyAggregation != null) {
                    selectedResponse.setValue(counterpartyAggregation)
                }
            }
        }
    }
}
