/*
 * Receives either the loaded active purchases or a billing error.
 */
package unnamed

interface ActivePurchasesListener {
    fun onActivePurchasesLoaded(activePurchases: List<Purchase>)
    fun onError(error: BillingError)
}
