/*
 * Shows the DialogFragment carried by a DialogRequest under the request's tag, unless a fragment
 * with that tag is already present. The open, toCommands, toCommandsTyped and isActivityRequired
 * overrides only forward to the NavigationHandler defaults, so getRequestType and openTyped are
 * the only code that adds behaviour.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.fenvetro.dxmarket.client.navigation.DialogRequest
import com.fenvetro.dxmarket.client.navigation.NavigationAction
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class DialogNavigator : NavigationHandler<DialogRequest> {

    override fun open(activity: AppCompatActivity, action: NavigationAction) = super.open(activity, action)

    override fun toCommands(action: NavigationAction): Array<NavigationCommand> = super.toCommands(action)

    override fun toCommandsTyped(request: DialogRequest): Array<NavigationCommand> = super.toCommandsTyped(request)

    override fun isActivityRequired() = super.isActivityRequired()

    override fun getRequestType(): Class<DialogRequest> = DialogRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: DialogRequest) {
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        // Checking the tag first means a repeated request, such as two quick taps, does not stack
        // a second copy of the same dialog.
        if (fragmentManager.findFragmentByTag(request.tag) == null) {
            request.dialogFragment.show(fragmentManager, request.tag)
        }
    }
}
