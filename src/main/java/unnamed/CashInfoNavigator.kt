package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationTarget

/**
 * Routes CashInfoRequest to the bank-selection bottom sheet; the request carries no data, so
 * nothing from it reaches the dialog.
 */
class CashInfoNavigator
    : NavigationTarget<CashInfoRequest>
{
    override fun showDialog(activity: AppCompatActivity, request: CashInfoRequest) {
		SelectBankBottomDialog()
            .show(activity.supportFragmentManager, "")
    }
	
	override val requestClass: Class<CashInfoRequest>
        get() = CashInfoRequest::class.java
}
