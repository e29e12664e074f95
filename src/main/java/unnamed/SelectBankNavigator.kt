package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationTarget

/**
 * Shows the bank selection sheet for SelectBankRequest.
 */
class SelectBankNavigator
    : NavigationTarget<SelectBankRequest>
{
    override fun showDialog(activity: AppCompatActivity, request: SelectBankRequest) {
        SelectBankDialog()
            .show(activity.supportFragmentManager, "")
    }
	
	override val requestClass: Class<SelectBankRequest>
        get() = SelectBankRequest::class.java
}
