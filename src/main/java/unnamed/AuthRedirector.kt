/*
 * Sends the user to the authentication screen and finishes the current activity. startAuthFlow
 * gets the auth intent from the vendor factory and passes it to launchWithExtras. That method
 * clears the session, merges the destination intent's extras with the auth intent's extras, and
 * marks the bundle as redirected. It then starts the auth activity with that bundle.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.util.AuthExtras
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

class AuthRedirector(private val app: GedikBaseApplication, private val activity: AppCompatActivity) {

    fun startAuthFlow(destinationIntent: Intent) {
        val authActivityIntent = app.vendorFactory.newAuthIntentFactory().getStartActivityIntent(activity)
        launchWithExtras(destinationIntent, authActivityIntent)
    }

    fun launchWithExtras(destinationIntent: Intent, authIntent: Intent) {
        // The session is emptied before the auth activity is started, so that screen opens with no
        // session.
        app.sessionManager.clear()

        // Extras of the auth intent override those of the destination intent.
        val bundle = Bundle().apply {
            destinationIntent.extras?.let {
                putAll(it)
            }
            authIntent.extras?.let {
                putAll(it)
            }
        }
        AuthExtras.setRedirected(bundle, true)
        authIntent.putExtras(bundle)
        activity.startActivity(authIntent)
        // Finishing the caller means it is not resumed when the auth activity closes.
        activity.finish()
    }
}
