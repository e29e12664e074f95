/*
 * Context extensions. Two of them cast applicationContext to the app's application types and throw
 * ClassCastException if the running application is of another class. The others open the dialer
 * and read the resources' locale.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.gedik.GedikBaseApplication
import java.util.Locale

/**
 * The application object behind any context of this app.
 */
fun Context.getApplication(): DXMarketApplication = applicationContext as DXMarketApplication

/**
 * The brand application, which holds the trading, settings and table state screens read.
 */
fun Context.getDxMarketApplication(): GedikBaseApplication = applicationContext as GedikBaseApplication

/**
 * Opens the dialer with the number filled in; the user still places the call.
 */
fun Context.dialPhoneNumber(number: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
    // A context that is not an activity has no task to start the dialer into, so the intent needs
    // FLAG_ACTIVITY_NEW_TASK; without it, startActivity can throw from such contexts.
    if (this !is android.app.Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/**
 * The locale this context's resources were built with.
 */
fun Context.getLocale(): Locale = resources.configuration.locale
