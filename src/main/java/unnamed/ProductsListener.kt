/*
 * Receives either the loaded product details or a billing error.
 */
package unnamed

interface ProductsListener {
    fun onProductsLoaded(products: List<SkuDetails>)
    fun onError(error: BillingError)
}
