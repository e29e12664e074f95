/*
 * Wraps a Play Billing client for subscriptions and turns its callbacks into calls on the app's
 * own listeners. Each public query or purchase call runs at once when the client is connected;
 * otherwise it starts a connection and runs from the setup callback. Results become local Purchase
 * and SkuDetails objects, and a non-OK response becomes a BillingError with its code and debug
 * message. Updates from a launched flow go to the listener given at construction, while query
 * results go to the listener passed with each call.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

class BillingManager(
    context: Context,
    private val purchaseListener: PurchaseListener2
) : PurchasesUpdatedListener {

    /**
     * The client is built eagerly with this object as its update listener, so every purchase
     * update, from any flow, arrives in onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * An OK result with a null list reports an empty list, and every purchase is tagged as a
     * subscription whatever its kind.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<com.android.billingclient.api.Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchases = list?.map { purchase ->
                Purchase("subs", purchase.getOriginalJson(), purchase.getSignature())
            } ?: emptyList()
            purchaseListener.onPurchasesLoaded(purchases)
        } else {
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            purchaseListener.onError(BillingError(responseCode, debugMessage))
        }
    }

    /**
     * productType is passed to the SKU query unchanged, while purchases are always queried and
     * tagged as subscriptions.
     */
    fun queryProducts(productType: String, productIds: ArrayList<String>, listener: ProductsListener) {
        // Connection state 2 means connected; otherwise connect first and run afterwards
        if (billingClient.connectionState == 2) {
            doQueryProducts(productType, productIds, listener)
        } else {
            connectThen { doQueryProducts(productType, productIds, listener) }
        }
    }

    fun queryActivePurchases(listener: ActivePurchasesListener) {
        if (billingClient.connectionState == 2) {
            doQueryActivePurchases(listener)
        } else {
            connectThen { doQueryActivePurchases(listener) }
        }
    }

    /**
     * The payload is sent as the account id of the billing flow; the outcome arrives later in
     * onPurchasesUpdated, not here.
     */
    fun launchPurchaseFlow(activity: AppCompatActivity, product: com.android.billingclient.api.SkuDetails, payload: String) {
        if (billingClient.connectionState == 2) {
            doLaunchPurchaseFlow(activity, product, payload)
        } else {
            connectThen { doLaunchPurchaseFlow(activity, product, payload) }
        }
    }

    private fun doQueryActivePurchases(listener: ActivePurchasesListener) {
        // Only the subscription type is queried, and the result is handled in
        // handleActivePurchasesResult on the library's callback.
        billingClient.queryPurchasesAsync("subs") { billingResult: BillingResult, activePurchasesList: MutableList<com.android.billingclient.api.Purchase> ->
            handleActivePurchasesResult(listener, billingResult, activePurchasesList)
        }
    }

    private fun handleActivePurchasesResult(
        listener: ActivePurchasesListener,
        billingResult: BillingResult,
        activeSubsList: List<com.android.billingclient.api.Purchase>
    ) {
        // An OK result maps each purchase to a subscription Purchase holding its JSON and
        // signature; any other code goes to onError.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchases = activeSubsList.map { purchase ->
                Purchase("subs", purchase.getOriginalJson(), purchase.getSignature())
            }
            listener.onActivePurchasesLoaded(purchases)
        } else {
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            listener.onError(BillingError(responseCode, debugMessage))
        }
    }

    private fun doQueryProducts(
        productType: String,
        productIds: ArrayList<String>,
        listener: ProductsListener
    ) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productIds)
            .setType(productType)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult: BillingResult, productDetailsList: List<com.android.billingclient.api.SkuDetails>? ->
            handleProductsResult(listener, billingResult, productDetailsList)
        }
    }

    private fun handleProductsResult(
        listener: ProductsListener,
        billingResult: BillingResult,
        productDetailsList: List<com.android.billingclient.api.SkuDetails>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null details list on OK becomes an empty one, so the listener always receives a
            // list.
            val skuDetailsList = (productDetailsList ?: emptyList()).map { product ->
                SkuDetails(product.getSku(), product.getOriginalJson())
            }
            listener.onProductsLoaded(skuDetailsList)
        } else {
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            listener.onError(BillingError(responseCode, debugMessage))
        }
    }

    private fun doLaunchPurchaseFlow(activity: AppCompatActivity, product: com.android.billingclient.api.SkuDetails, payload: String) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
            .setSkuDetails(product)
            .setObfuscatedAccountId(payload)
            .build())
    }

    /**
     * onConnected runs whatever response code setup returns, and a disconnect is ignored, so the
     * queued action is not retried.
     */
    private fun connectThen(onConnected: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {}

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                onConnected()
            }
        })
    }

    // Starts a connection whose only effect is reporting a later disconnect
    fun setDisconnectListener(onDisconnectListener: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
                onDisconnectListener.invoke()
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {}
        })
    }
}
