/*
 * Defines a purchase client. It takes activity results, one BillingListener, one-time purchases by
 * sku with a list of skus, and subscriptions launched from an AppCompatActivity with a request
 * code and purchase type.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.ui.data.BuyDataItem

interface PurchaseClient {
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    fun setListener(listener: BillingListener)

    /**
     * The activity parameter is nullable here but not in launchSubscription.
     */
    fun launchPurchase(
        activity: Activity?, sku: String,
        skus: ArrayList<String>
    )

    fun launchSubscription(activity: AppCompatActivity, requestCode: Int, product: BuyDataItem?, purchaseType: String)
}
