/*
 * Receives store outcomes: loaded product lists, product and restore errors with ErrorDetails,
 * restore completion, readiness, raw error codes and successful purchases. Unlike BillingListener,
 * none of its payloads are nullable.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.data.BuyDataItem

interface PurchaseListener {
    fun onProductsLoaded(products: List<BuyDataItem>)

    fun onProductsError(details: ErrorDetails)

    fun onPurchasesRestored()

    fun onRestoreError(details: ErrorDetails)

    fun onReady()

    fun onErrorCode(errorCode: Int)

    fun onPurchaseSuccess(purchase: Purchase)

    companion object {
        private val NO_OP = object : PurchaseListener {
            override fun onProductsLoaded(products: List<BuyDataItem>) = Unit

            override fun onProductsError(details: ErrorDetails) = Unit

            override fun onPurchasesRestored() = Unit

            override fun onRestoreError(details: ErrorDetails) = Unit

            override fun onReady() = Unit

            override fun onErrorCode(errorCode: Int) = Unit

            override fun onPurchaseSuccess(purchase: Purchase) = Unit
        }

        // Returns one shared instance that ignores every callback, so a caller can always hold a
        // non-null listener.
        fun getNoOp() = NO_OP
    }
}
