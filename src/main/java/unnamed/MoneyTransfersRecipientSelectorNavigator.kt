package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.Navigator

/**
 * Opens the recipient selector dialog for a recipient selector request.
 */
open class MoneyTransfersRecipientSelectorNavigator : Navigator<MoneyTransfersRecipientSelectorRequest> {

    override fun showDialog(activity: AppCompatActivity, request: MoneyTransfersRecipientSelectorRequest) {
        val dialog = MoneyTransfersRecipientSelectorDialog()
        // Shown with an empty tag, so the fragment cannot be found later by tag.
        dialog.show(activity.getSupportFragmentManager(), "")
    }

    override val requestClass: Class<MoneyTransfersRecipientSelectorRequest>
        get() = MoneyTransfersRecipientSelectorRequest::class.java

}
