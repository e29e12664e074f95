/*
 * Handles ExternalUrlRequest: getRequestType reports the request class it takes. openTyped picks
 * the url and opens it with an ACTION_VIEW intent through the given activity.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.ExternalUrlRequest
import com.fenvetro.dxmarket.client.navigation.NavigationHandler
import unnamed.AppResources as R

/**
 * Opens the login screen's outside links in the browser: password recovery for live requests,
 * account opening otherwise. Without a server-given url the bundled link is used.
 */
class ExternalLoginNavigator(private val app: DXMarketApplication) : NavigationHandler<ExternalUrlRequest> {

    override fun getRequestType(): Class<ExternalUrlRequest> = ExternalUrlRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: ExternalUrlRequest) {
        // isLive is consulted only when the request carries no url; a non-null url is always used
        // as given.
        val url = request.url
            ?: app.getString(if (request.isLive) R.string.live_password_recovery_url else R.string.login_open_account_link)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
