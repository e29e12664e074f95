/*
 * Serves OrderConfirmationRequest by showing an OrderConfirmationDialog2 keyed by a fixed tag. A
 * request that arrives while a dialog with that tag is present does nothing. Before showing, the
 * handler gives the dialog the request's listener as its approve action. It also writes the
 * request's mode into the OrderConfirmationViewModel taken from the application's data component,
 * so the shown dialog can read that mode.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationDialog2
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel

/**
 * Shows the order confirmation dialog unless it is already shown
 */
class OrderConfirmationHandler(private val app: DXMarketApplication) : NavigationHandler<OrderConfirmationRequest> {

    override fun getRequestType(): Class<OrderConfirmationRequest> = OrderConfirmationRequest::class.java

    override fun openTyped(
        activity: AppCompatActivity,
        request: OrderConfirmationRequest
    ) {
        val existingDialog = activity.supportFragmentManager.findFragmentByTag(ISSUE_ORDER_CONFIRMATION_DIALOG_TAG)
        if (existingDialog == null) {
            OrderConfirmationDialog2().apply {
                approveAction = request.listener
            }.also {
                val orderConfirmationViewModel =
                    app.dataComponent.get(OrderConfirmationViewModel::class.java)
                orderConfirmationViewModel.mode = request.mode
                // showNow commits the fragment at once, so a request that comes right after this
                // finds the dialog by its tag.
                it.showNow(activity.supportFragmentManager, ISSUE_ORDER_CONFIRMATION_DIALOG_TAG)
            }
        }
    }

    companion object {
        private const val ISSUE_ORDER_CONFIRMATION_DIALOG_TAG = "ISSUE_ORDER_CONFIRMATION"
    }
}
