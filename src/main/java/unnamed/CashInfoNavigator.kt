/*
 * Handles CashInfoRequest by showing a new SelectBankBottomDialog on the activity's support
 * fragment manager with an empty tag; getRequestType reports the request class it accepts.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class CashInfoNavigator
    : NavigationHandler<CashInfoRequest>
{
    override fun openTyped(activity: AppCompatActivity, request: CashInfoRequest) {
		SelectBankBottomDialog()
            .show(activity.supportFragmentManager, "")
    }
	
	override fun getRequestType(): Class<CashInfoRequest> = CashInfoRequest::class.java
}
