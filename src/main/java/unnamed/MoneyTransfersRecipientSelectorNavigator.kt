/*
 * Handles MoneyTransfersRecipientSelectorRequest by showing a new
 * MoneyTransfersRecipientSelectorDialog on the activity's support fragment manager. The request
 * carries no data, so the dialog is created the same way every time.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

open class MoneyTransfersRecipientSelectorNavigator : NavigationHandler<MoneyTransfersRecipientSelectorRequest> {

    override fun openTyped(activity: AppCompatActivity, request: MoneyTransfersRecipientSelectorRequest) {
        val dialog = MoneyTransfersRecipientSelectorDialog()
        dialog.show(activity.getSupportFragmentManager(), "")
    }

    override fun getRequestType(): Class<MoneyTransfersRecipientSelectorRequest> = MoneyTransfersRecipientSelectorRequest::class.java

}
