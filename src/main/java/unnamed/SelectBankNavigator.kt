/*
 * Handles SelectBankRequest by showing a new SelectBankDialog on the activity's support fragment
 * manager with an empty tag; getRequestType reports the request class it accepts.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class SelectBankNavigator
    : NavigationHandler<SelectBankRequest>
{
    override fun openTyped(activity: AppCompatActivity, request: SelectBankRequest) {
        SelectBankDialog()
            .show(activity.supportFragmentManager, "")
    }
	
	override fun getRequestType(): Class<SelectBankRequest> = SelectBankRequest::class.java
}
