/*
 * Receives purchase updates from a launched flow, or a billing error.
 */
package unnamed

interface PurchaseListener2 {
    fun onPurchasesLoaded(purchaseList: List<Purchase>)
    fun onError(error: BillingError)
}
