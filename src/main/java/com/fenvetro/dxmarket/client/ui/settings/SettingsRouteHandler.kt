/*
 * Turns a `RestrictedRequest` into a single command that opens `OsmanSettingsActivity` in
 * restricted or full mode. The request is kept by the route and read only when the intent is
 * created.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.content.Context
import android.content.Intent
import com.fenvetro.dxmarket.client.navigation.ActivityCommand
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RequestOpener
import com.fenvetro.dxmarket.client.navigation.RestrictedRequest

class SettingsRouteHandler : RequestOpener<RestrictedRequest> {

    override fun getRequestType() = RestrictedRequest::class.java

    override fun toCommandsTyped(request: RestrictedRequest): Array<NavigationCommand> {
        return arrayOf(SettingsActivityRoute(request))
    }

    /**
     * Opens the settings list. Neither intent sets the languages screen extra, so onCreate shows
     * the restricted or full list, following request.restricted.
     */
    class SettingsActivityRoute(private val request: RestrictedRequest) : ActivityCommand(false) {
        override fun createIntent(context: Context): Intent {
            // The intent choice is the only place `isRestricted` is used; it reaches the fragment
            // through the activity's `restrictedKey` extra.
            return if (request.isRestricted) {
                OsmanSettingsActivity.createRestrictedIntent(context)
            } else {
                OsmanSettingsActivity.createIntent(context)
            }
        }
    }
}
