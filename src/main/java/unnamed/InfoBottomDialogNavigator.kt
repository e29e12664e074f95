package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.Navigator

/**
 * Opens the IPO info bottom sheet for an InfoBottomDialogRequest.
 */
class InfoBottomDialogNavigator : Navigator<InfoBottomDialogRequest> {
    override fun navigateTo(
        activity: AppCompatActivity,
        request: InfoBottomDialogRequest
    ) {
        // An empty tag is used.
        IpoInfoBottomDialog().show(activity.supportFragmentManager, "")
    }

    override fun requestClass(): Class<InfoBottomDialogRequest> = InfoBottomDialogRequest::class.java
}
