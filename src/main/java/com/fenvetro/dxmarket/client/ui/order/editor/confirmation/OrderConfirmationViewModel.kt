/*
 * Builds the summary shown on an order confirmation screen, either for the order being edited
 * (ISSUE) or for an existing order being cancelled (CANCEL), and passes the user's approve or
 * cancel choice to callbacks set from outside. refresh uses mode to pick its data source and
 * publishes the result through description. While subscribed, the view model listens to both the
 * order editor and aggregate orders live objects, and a change in either one rebuilds the whole
 * state. Set mode before subscribing or calling refresh, because it decides which data is read.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.confirmation

import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.order.OrderDetailsRepository
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.util.BundleUtils

import unnamed.AccountScreenModel
import unnamed.LiveObject
import unnamed.AggregateOrdersResponse
import unnamed.BaseQuote
import unnamed.BaseViewModel
import unnamed.Order2
import unnamed.Order
import unnamed.OrderEditorParameters
import unnamed.OrderEditorProvider
import unnamed.SessionController

open class OrderConfirmationViewModel(application: DXMarketApplication) :
    BaseViewModel(application), DataListener {

    private val orderEditorLO = OrderEditorProvider.get(application.serviceLocator)
    private val aggregateOrdersLO = AccountScreenModel.get(application.serviceLocator)

    /**
     * Stays empty until refresh has run once; each refresh replaces the value with a fresh state.
     */
    var description = MutableLiveData<OrderConfirmationState>()
    var onCancelListener: () -> Unit = {}
    var onApproveListener: () -> Unit = {}

    /**
     * Defaults to ISSUE, so a caller confirming a cancellation must switch it to CANCEL first.
     */
    var mode = ConfirmationMode.ISSUE

    enum class ConfirmationMode {
        ISSUE, CANCEL
    }

    /**
     * Read once when the view model is built; refresh reads the holder again on every call instead
     * of using this field.
     */
    var oeModel: Order? = application.dataComponent
            .get(OrderEditorDataHolder::class.java)
            .model

    /**
     * Subclasses can override these to hide the session type. The stock flag is checked in the
     * ISSUE branch, and the cancel flag is passed to fromOrder.
     */
    open val showSessionTypeForStocks = true
    open val showSessionTypeForCancel = true

    fun refresh() {
        val formatter = app.rootModule.createInstrument()
        val descriptionValue = if (mode == ConfirmationMode.ISSUE) {
            val localOrderModel =
                    app.dataComponent
                            .get(OrderEditorDataHolder::class.java)
                            .model
            // The cast assumes the editor's handler is an OrderEditorParameters; any other type
            // throws ClassCastException.
            val params = localOrderModel.orderHandler as OrderEditorParameters

            val executionNode = params.timeInForce
            val instrumentResId = formatter.resolveTypeResId(localOrderModel.strategy.result)
            // Session type of stock orders is shown only when enabled
            val pairToggles = if (!BundleUtils.isStock(localOrderModel.instrument) || showSessionTypeForStocks) {
                params.sessionType
            } else {
                null
            }
            // SessionController strategies use the builder that includes quantity. Every other
            // strategy is cast to BaseQuote, so a strategy of neither type throws.
            when (localOrderModel.strategy) {
                is SessionController -> {
                    OrderConfirmationState.fromOrderDataWithQuantity(
                            localOrderModel.strategy,
                            localOrderModel.state.quote,
                            params.expiration,
                            params.conditionModel,
                            app.vendorFactory.valuesFormatter,
                            pairToggles,
                            app.getString(instrumentResId),
                            executionNode
                    )
                }
                else -> {
                    OrderConfirmationState.fromOrderData(
                            localOrderModel.strategy as BaseQuote,
                            localOrderModel.state.quote,
                            params.expiration,
                            params.conditionModel,
                            app.vendorFactory.valuesFormatter,
                            pairToggles,
                            app.getString(instrumentResId),
                            executionNode
                    )
                }
            }
        } else {
            val orderId = app.dataComponent
                    .get(OrderDetailsRepository::class.java)
                    .orderId
            // The order to cancel is looked up by id in the current aggregate orders data; the
            // result is cast straight to Order2, so the id from OrderDetailsRepository
            // must match an order in that data.
            val orderTO = BundleUtils
                    .findOrder(aggregateOrdersLO.data as AggregateOrdersResponse) { _, order -> order.orderId == orderId }
                    .second as Order2

            OrderConfirmationState.fromOrder(
                    orderTO,
                    app.vendorFactory.valuesFormatter,
                    showSessionTypeForCancel,
                    formatter.getTitle(app, orderTO),
                    orderTO.timeInForce
            )
        }

        // LiveData.setValue must run on the main thread, so dataChanged callbacks that lead here
        // must also arrive on it.
        description.setValue(descriptionValue)
    }

    /**
     * Removes the two listeners added in onSubscribe, so changes after unsubscribing no longer
     * trigger refresh.
     */
    override fun onUnSubscribe() {
        orderEditorLO.removeListener(this)
        aggregateOrdersLO.removeListener(this)
    }

    override fun onSubscribe() {
        orderEditorLO.addListener(this)
        aggregateOrdersLO.addListener(this)
    }

    /**
     * The changed object is ignored, and either source causes a full rebuild.
     */
    override fun dataChanged(
            liveObject: LiveObject
    ) {
        refresh()
    }

    /**
     * The callbacks default to empty lambdas, so calling this before one is assigned does nothing.
     */
    open fun onCancel() {
        onCancelListener.invoke()
    }

    open fun onApprove() {
        onApproveListener.invoke()
    }

    override fun init() {}

    override fun isUserDependent(): Boolean = true

    override fun retire() {}
}
