package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationTarget

/**
 * Shows the fee confirmation dialog for FeeInfoRequest.
 */
class FeeInfoNavigator
    : NavigationTarget<FeeInfoRequest>
{
    override fun showDialog(activity: AppCompatActivity, request: FeeInfoRequest) {
        FeeInfoDialog()
            .show(activity.supportFragmentManager, "")

        // The default showDialog is still invoked after this dialog is shown, so any behaviour it
        // adds applies here too.
        super.showDialog(activity, request)
    }
	
    override val requestClass: Class<FeeInfoRequest>
        get() = FeeInfoRequest::class.java
}
