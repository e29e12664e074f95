/*
 * Opens a TermsLinkAction by building a DownloadWebFragment from the request and showing it
 * through NavigationHandler.helper. Before that, an activity that implements Listener is sent a
 * BackNavigationEvent naming DownloadWebFragment, and any other activity skips that step. The
 * open, toCommands, toCommandsTyped and isActivityRequired overrides only forward to the interface
 * defaults.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationAction
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class WebPageNavigator : NavigationHandler<TermsLinkAction> {

    override fun open(activity: AppCompatActivity, action: NavigationAction) = super.open(activity, action)

    override fun toCommandsTyped(request: TermsLinkAction): Array<NavigationCommand> = super.toCommandsTyped(request)

    override fun toCommands(action: NavigationAction): Array<NavigationCommand> = super.toCommands(action)

    override fun isActivityRequired() = super.isActivityRequired()

    override fun openTyped(activity: AppCompatActivity, request: TermsLinkAction) {
        (activity as? Listener)?.handle(BackNavigationEvent(DownloadWebFragment::class.java, false, true))
        NavigationHandler.helper.showFragment(
            activity = activity,
            fragment = DownloadWebFragment.createFromRequest(request)
        )
    }

    override fun getRequestType(): Class<TermsLinkAction> = TermsLinkAction::class.java
}
