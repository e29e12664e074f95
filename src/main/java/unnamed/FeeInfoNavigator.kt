package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

/**
 * Shows the fee confirmation dialog for FeeInfoRequest.
 */
class FeeInfoNavigator
    : NavigationHandler<FeeInfoRequest>
{
    override fun openTyped(activity: AppCompatActivity, request: FeeInfoRequest) {
        FeeInfoDialog()
            .show(activity.supportFragmentManager, "")

        // The default openTyped is still invoked after this dialog is shown, so any behaviour it
        // adds applies here too.
        super.openTyped(activity, request)
    }
	
    override fun getRequestType(): Class<FeeInfoRequest> = FeeInfoRequest::class.java
}
