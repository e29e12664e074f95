/*
 * Drives subscription billing through BillingManager and reports to the current BillingListener,
 * which is a no-op until setListener is called. launchPurchase starts a product query and an
 * active purchases query that fill one fresh inventory. Each successful query passes that
 * inventory to onProductDetails, so the listener can hear it twice. Updates from a purchase flow
 * come back through onPurchasesLoaded or onError, and both end with onConnected.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.ui.data.BuyDataItem
import com.fenvetro.dxmarket.client.util.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GooglePlayBillingManager4(
    private val context: Context,
    private val logger: AppLogger
) : BillingView, PurchaseListener2, CoroutineScope {

    /**
     * The listener is read when each callback fires, so queries already running report to whatever
     * listener is set at that time.
     */
    private var currentState: BillingListener = BillingListener.getNoOp()
    /**
     * The manager is created on first use, with this object as its purchase listener.
     */
    private val billingManagerLazy = lazy { BillingManager(context, this) }
    private var purchaseCollector = BillingInventory()
    override val coroutineContext = Dispatchers.Main

    private val billingManager: BillingManager
        get() = billingManagerLazy.value

    override fun setListener(listener: BillingListener) {
        currentState = listener
    }

    override fun launchPurchase(activity: Activity?, productType: String, productIds: ArrayList<String>) {
        // A fresh inventory per launch keeps later results apart, while earlier queries still fill
        // their own inventory.
        purchaseCollector = BillingInventory()
        // Both calls only start asynchronous queries and return, so their callbacks may arrive in
        // either order.
        launch {
            fetchProducts(productType, productIds, purchaseCollector)
            restorePurchases(purchaseCollector)
        }
    }

    private fun fetchProducts(
        productType: String,
        productIds: ArrayList<String>,
        collector: BillingInventory
    ) {
        billingManager.queryProducts(productType, productIds, object : ProductsListener {
            override fun onProductsLoaded(products: List<SkuDetails>) {
                products.forEach { collector.addSkuDetails(it) }
                currentState.onProductDetails(collector)
            }

            override fun onError(error: BillingError) {
                currentState.onFailure(error.responseCode)
            }
        })
    }

    private fun restorePurchases(collector: BillingInventory) {
        billingManager.queryActivePurchases(object : ActivePurchasesListener {
            override fun onActivePurchasesLoaded(activePurchases: List<Purchase>) {
                activePurchases.forEach { collector.addPurchase(it) }
                currentState.onProductDetails(collector)
            }

            override fun onError(error: BillingError) {
                currentState.onFailure(error.responseCode)
            }
        })
    }

    override fun launchSubscription(activity: AppCompatActivity, requestCode: Int, product: BuyDataItem?, payload: String) {
        try {
            // The item's extra is parsed as SKU details JSON; a null product or unparsable JSON is
            // caught below.
            val skuProduct = com.android.billingclient.api.SkuDetails(product!!.extra)
            billingManager.launchPurchaseFlow(activity, skuProduct, payload)
        } catch (e: Exception) {
            logError("purchase", e)
            // On failure the listener still gets onConnected, the same call that ends a normal
            // purchase update.
            currentState.onConnected()
        }
    }

    /**
     * Purchase results reach this class through onPurchasesLoaded, not through activity results.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onPurchasesLoaded(purchaseList: List<Purchase>) {
        purchaseList.forEach { currentState.onPurchase(it) }
        currentState.onConnected()
    }

    override fun onError(error: BillingError) {
        // The response code is wrapped only for logging; the listener just gets onConnected.
        logError("purchase", BillingException(error.responseCode))
        currentState.onConnected()
    }

    private fun logError(s: String, e: Throwable) {
        logger.logError(s, e)
    }

    override fun setRetryAction(onDisconnectListener: () -> Unit) {
        billingManager.setDisconnectListener(onDisconnectListener)
    }

}
