/*
 * Handles an InfoBottomDialogRequest by showing a new IpoInfoBottomDialog on the activity's
 * fragment manager under an empty tag; the request itself carries no data.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class InfoBottomDialogNavigator : NavigationHandler<InfoBottomDialogRequest> {
    override fun openTyped(
        activity: AppCompatActivity,
        request: InfoBottomDialogRequest
    ) {
        IpoInfoBottomDialog().show(activity.supportFragmentManager, "")
    }

    override fun getRequestType(): Class<InfoBottomDialogRequest> = InfoBottomDialogRequest::class.java
}
