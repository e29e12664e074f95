/*
 * Base purchase listener. It logs sync events, passes product errors to the app's error handler
 * and purchases to its purchase handler, and turns restore errors and error codes into dialogs.
 * Subclasses render those dialogs through showDialog.
 */
package com.fenvetro.dxmarket.client.ui.data

import com.fenvetro.dxmarket.client.util.RequestKey
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

import unnamed.ErrorDetails
import unnamed.Purchase
import unnamed.PurchaseListener
import unnamed.R

abstract class ProductsFetcher(
        private val app: GedikBaseApplication,
        private val logger: RequestKey
) : PurchaseListener {

    override fun onReady() {
        logMessage("onSynchronizationStarted")
    }

    override fun onProductsError(error: ErrorDetails) {
        app.errorHandler().handleError(error)
    }

    override fun onPurchasesRestored() {
    }

    override fun onRestoreError(error: ErrorDetails) {
        // Passes 0 as the message text, with the positive-button flag on.
        showDialog(R.string.products_error_title, 0, true)
    }

    override fun onPurchaseSuccess(purchase: Purchase) {
        app.purchaseHandler().handlePurchase(purchase)
    }

    override fun onErrorCode(code: Int) {
        logMessage("onGooglePlayGetProductsFailed")
        // Only code -1012 gets the unavailable dialog, with the flag off. Every other code gets
        // the generic error dialog with the flag on.
        if (-1012 == code) {
            showDialog(R.string.products_unavailable_title, R.string.products_unavailable_message, false)
        } else {
            showDialog(R.string.products_error_title, R.string.products_error_message, true)
        }
    }

    protected fun logMessage(message: String) {
        logger.log(message)
    }

    abstract fun showDialog(titleResId: Int, textResId: Int, positiveButtonAction: Boolean)
}
