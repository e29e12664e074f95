/*
 * Turns a registration request into navigation commands. An internal registration forwards to the
 * agreement fragment inside the app. Any other registration type starts the account-opening web
 * activity. The handler reports RegistrationRequest as the request class it handles.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.fenvetro.dxmarket.client.navigation.ActivityCommand
import com.fenvetro.dxmarket.client.navigation.ForwardCommand
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RegistrationRequest
import com.fenvetro.dxmarket.client.navigation.RegistrationType
import com.fenvetro.dxmarket.client.navigation.RequestOpener
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OpenAccountWebActivity

class OpenAccountNavigationHandler : RequestOpener<RegistrationRequest> {

    override fun toCommandsTyped(request: RegistrationRequest): Array<NavigationCommand> {
        // Only the INTERNAL type stays in-app, so any other registration type falls through to the
        // web route.
        return if (request.registrationType == RegistrationType.INTERNAL) {
            arrayOf(ForwardCommand(OsmAgreementFragment()))
        } else {
            // This route passes finish = false to ActivityCommand, while the deep-link route
            // passes true.
            arrayOf(OpenAccountWebRoute(finish = false))
        }
    }

    override fun getRequestType(): Class<RegistrationRequest> {
        return RegistrationRequest::class.java
    }

    /**
     * Opens the account opening web activity.
     */

    private class OpenAccountWebRoute(
        finish: Boolean
    ) : ActivityCommand(finish) {

        /**
         * Each run builds a fresh explicit intent with no data or extras.
         */
        override fun createIntent(context: Context): Intent {
            return Intent(context, OpenAccountWebActivity::class.java)
        }
    }
}
