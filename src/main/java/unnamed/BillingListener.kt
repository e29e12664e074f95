/*
 * Receives billing events: connection, product details, purchases and integer failure codes, where
 * results may arrive as null.
 */
package unnamed

interface BillingListener {
    fun onConnected()

    fun onProductDetails(result: BillingInventory?)

    fun onPurchase(results: Purchase?)

    fun onFailure(error: Int)

    companion object {
        private val noOp = object : BillingListener {
            override fun onConnected() = Unit

            override fun onProductDetails(result: BillingInventory?) = Unit

            override fun onPurchase(results: Purchase?) = Unit

            override fun onFailure(error: Int) = Unit
        }

        // Returns the same instance on every call, and that instance ignores every event.
        fun getNoOp() = noOp
    }
}
