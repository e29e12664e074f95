/*
 * Maps every deep-link request to a single command. That command starts the main activity, whose
 * class comes from the application's vendor factory, and carries the request uri as intent data.
 * The route is an inner class so that it can read the handler's app.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.fenvetro.dxmarket.client.navigation.ActivityCommand
import com.fenvetro.dxmarket.client.navigation.DeepLinkRequest
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RequestOpener
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class OsmanNavigationHandler(private val app: OsmanApplication) : RequestOpener<DeepLinkRequest> {

    /**
     * Exactly one command is returned, and it passes close = true to ActivityCommand.
     */
    override fun toCommandsTyped(request: DeepLinkRequest): Array<NavigationCommand> =
        arrayOf(UriIntentRoute(close = true, request = request))

    override fun getRequestType(): Class<DeepLinkRequest> {
        return DeepLinkRequest::class.java
    }


    /** Opens the application's activity with the request uri as intent data. */
    private inner class UriIntentRoute(
        close: Boolean,
        private val request: DeepLinkRequest
    ) : ActivityCommand(close) {

        override fun createIntent(context: Context): Intent {
            return Intent(context, app.vendorFactory.mainActivityClass).apply {
                // A null uri is skipped, so the intent's data stays unset.
                request.data?.let {
                    data = it
                }
            }
        }
    }
}
