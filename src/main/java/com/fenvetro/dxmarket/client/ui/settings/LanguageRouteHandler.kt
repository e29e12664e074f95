/*
 * Turns a `LanguageSettingsRequest` into one activity command. That command opens
 * `OsmanSettingsActivity` with the languages-screen extra set to its `requestCode`, and
 * `OsmanSettingsActivity.onCreate` then shows `LanguageSettingsFragment` as the root.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.content.Context
import com.fenvetro.dxmarket.client.navigation.ActivityCommand
import com.fenvetro.dxmarket.client.navigation.LanguageSettingsRequest
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RequestOpener

class LanguageRouteHandler : RequestOpener<LanguageSettingsRequest> {

    override fun getRequestType() = LanguageSettingsRequest::class.java

    override fun toCommandsTyped(request: LanguageSettingsRequest): Array<NavigationCommand> {
        return arrayOf(LanguageSettingsRoute())
    }

    class LanguageSettingsRoute : ActivityCommand(false) {
        /**
         * Passing `requestCode` as the screen value is what makes `onCreate` take the language
         * branch.
         */
        override fun createIntent(context: Context) =
            OsmanSettingsActivity.createScreenIntent(context, OsmanSettingsActivity.requestCode)
    }
}
