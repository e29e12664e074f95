/*
 * Drives an order confirmation dialog. On approval it issues or cancels an order depending on
 * mode, then listens to the resulting live object. On each response it closes the dialog and
 * either navigates to the working-orders list or shows an error. The order being confirmed is read
 * once from OrderEditorDataHolder when the object is built. A risk-not-accepted error opens a risk
 * agreement screen, and one of its callbacks ticks RISK_AGREEMENT and calls refresh().
 */
package com.fenvetro.dxmarket.client.ui.order.editor.confirmation

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.OrderInstrumentRequest
import com.fenvetro.dxmarket.client.analytics.DefaultTracker
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter
import com.fenvetro.dxmarket.client.ui.order.editor.OrderActionsRepository
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorAction
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.util.BundleUtils
import unnamed.LiveObject
import unnamed.FilterList
import unnamed.ConnectionHelper
import unnamed.ErrorDetails
import unnamed.OrderEditorParameters
import unnamed.OrderEditorProvider
import unnamed.OrderEditorResponse
import unnamed.OrderEditorResponseVisitor
import unnamed.OrderIssueDetails
import unnamed.OrderIssueResponseTO
import unnamed.OrderValidationDetails2
import unnamed.CancelOrderAction
import unnamed.IssueOrderAction
import unnamed.Order
import unnamed.RiskAgreementRequest
import unnamed.ScopedSubscription
import unnamed.SessionController
import unnamed.LiveObjectStateListener
import unnamed.TriggerLiveData

open class LoadableOrderConfirmationViewModel(app: DXMarketApplication) : OrderConfirmationViewModel(app) {

    /**
     * Becomes true when the live object goes out of date and false once it is up to date again.
     */
    val submitInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val dismissDialog = TriggerLiveData()

    /**
     * Read once at construction, so a later change in the holder is not seen here.
     */
    protected val model: Order? = app.getDataComponent().get(OrderEditorDataHolder::class.java).model

    /**
     * Null when model is null or its handler is not OrderEditorParameters. In that case the risk
     * flag below cannot be set.
     */
    internal val agreementModel: FilterList? = run {
        val responseModel = model
        val editorParameters = responseModel?.orderHandler as? OrderEditorParameters
        editorParameters?.typeParams
    }

    /**
     * Handles records from an OrderEditorProvider. Validation details are ignored.
     */
    private val responseVisitor = object : OrderEditorResponseVisitor {

        override fun visitValidationDetails(details: OrderValidationDetails2) {
            // do nothing
        }

        // Target list: an instrument that is a SessionController goes to mutual funds. Otherwise
        // it goes to the stock group when BundleUtils.isStock says so, else to derivatives. The
        // WORKING filter is always used.
        override fun visitIssueDetails(details: OrderIssueDetails) {
            dismissDialog.fire()

            // Throws if model is null.
            val isStock = BundleUtils.isStock(model!!.instrument)
            if (model.instrument is SessionController){
                app.createNavigation().navigate(OrderInstrumentRequest(OrderStatusFilter.WORKING, InstrumentType.MUTUAL_FUND, false))
            }
            else{
                app.createNavigation().navigate(OrderInstrumentRequest(OrderStatusFilter.WORKING,
                        if (isStock) InstrumentType.STOCKS_GROUP else InstrumentType.DERIVATIVES_GROUP, false))
            }
        }

        override fun visitError(error: ErrorDetails) {
            dismissDialog.fire()

            // The code is matched by exact string. Any other error is shown through the config
            // store.
            if (error.errorCode == "error.order.validation.risk.not.accepted") {
                // The first callback ticks RISK_AGREEMENT and resubmits through refresh(). The
                // second callback only navigates back.
                app.createNavigation().navigate(RiskAgreementRequest({
                    agreementModel?.setChecked("RISK_AGREEMENT", true)
                    refresh()
                }) { app.createNavigation().goBack() })
            } else {
                app.getConfigStore().showError(error)
            }
        }
    }

    /**
     * Receives updates from both the editor provider and the issue or cancel subscription started
     * in onApprove.
     */
    private val liveObjectListener = object : LiveObjectStateListener {
        override fun dataChanged(liveObject: LiveObject) {
            if (liveObject is OrderEditorProvider) {
                val response: OrderEditorResponse = liveObject.record as OrderEditorResponse
                response.accept(responseVisitor)
            }
            else if (liveObject is ScopedSubscription) {
                // The record is cast without a check, so a record of any other type throws.
                val response = liveObject.record as OrderIssueResponseTO
                dismissDialog.fire()
                // Success means errorTO equals ErrorDetails.DEFAULT. In CANCEL mode a success only
                // closes the dialog.
                if (response.errorTO == ErrorDetails.DEFAULT) {

                    if (mode == ConfirmationMode.ISSUE) {

                        if(model?.instrument is SessionController){
                            app.createNavigation().navigate(OrderInstrumentRequest(OrderStatusFilter.WORKING, InstrumentType.MUTUAL_FUND, false))
                        }
                        else{
                            app.createNavigation().navigate(OrderInstrumentRequest(OrderStatusFilter.WORKING,
                                    if (BundleUtils.isStock(model!!.instrument)) InstrumentType.STOCKS_GROUP else InstrumentType.DERIVATIVES_GROUP, false))
                        }
                    }
                } else {
                    app.getConfigStore().showError(response.errorTO)
                }
            }
        }

        override fun becomeUpToDate(liveObject: LiveObject) {
            submitInProgress.setValue(false)
        }

        override fun becomeNotUpToDate(liveObject: LiveObject) {
            submitInProgress.setValue(true)
        }

        override fun becomeInactive(liveObject: LiveObject) {
            // do nothing
        }
    }

    /**
     * ISSUE needs a non-null model. If the order is not shown, the dialog just closes and nothing
     * is sent. CANCEL takes the account and order from OrderActionsRepository. Any other mode does
     * nothing.
     */
    override fun onApprove() {
        when (mode) {
            ConfirmationMode.ISSUE -> {
                val responseModel = model!!
                if (responseModel.isShown) {
                    trackOrderIssueEvent()
                    val connectionHelper = ConnectionHelper(app)
                    IssueOrderAction(connectionHelper, liveObjectListener, responseModel).start()
                } else {
                    dismissDialog.fire()
                }
            }
            ConfirmationMode.CANCEL -> {
                val connectionHelper = ConnectionHelper(app)
                CancelOrderAction(connectionHelper, liveObjectListener,
                        app.getDataComponent().get(OrderActionsRepository::class.java).account,
                        app.getDataComponent().get(OrderActionsRepository::class.java).order).start()
            }
            else -> {
            }

        }
    }

    override fun onCancel() {
        dismissDialog.fire()
    }

    /**
     * Tracks only CREATE and EDIT_ORDER actions. The analytics object must be a DefaultTracker or
     * the cast throws.
     */
    private fun trackOrderIssueEvent() {
        val responseModel = model!!
        val s = responseModel.orderHandler.settings.symbol
        if (OrderEditorAction.CREATE == orderEditorAction
                || OrderEditorAction.EDIT_ORDER == orderEditorAction) {
            (app.getAnalytics() as DefaultTracker).trackOrderIssue(app, s)
        }
    }

    /**
     * Read from the holder on each access. Subclasses may override it.
     */
    protected open val orderEditorAction: OrderEditorAction
        get() = app.getDataComponent().get(OrderEditorDataHolder::class.java).action
}
