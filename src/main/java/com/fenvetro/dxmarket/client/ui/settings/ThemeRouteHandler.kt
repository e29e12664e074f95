/*
 * Maps a `SettingsItemScreen` to exactly one navigation command, chosen by the item. Most items
 * forward to a fragment screen. Change password opens the restore-password activity while the app
 * holder is restricted, and the program tour opens the tutorial activity. Any item not listed
 * gives `UnsupportedCommand`, so a new `SettingsItem` value needs a branch here to open anything.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.content.Context
import android.content.Intent
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.ActivityCommand
import com.fenvetro.dxmarket.client.navigation.ForwardCommand
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RequestOpener
import com.fenvetro.dxmarket.client.navigation.UnsupportedCommand
import com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordLiveActivity
import com.fenvetro.dxmarket.client.ui.settings.change.password.ChangePasswordFragment
import com.fenvetro.dxmarket.client.ui.settings.screen.FavouriteScreenFragment
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeSettingsScreen
import com.fenvetro.dxmarket.client.ui.settings.user.VideoIntroScreen
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialActivity
import unnamed.CachedViewFragment
import unnamed.CachedViewFragmentThree
import unnamed.LanguageSettingsFragment
import unnamed.SettingsItemScreen

class ThemeRouteHandler(private val app: DXMarketApplication) : RequestOpener<SettingsItemScreen> {

    override fun getRequestType() = SettingsItemScreen::class.java

    override fun toCommandsTyped(request: SettingsItemScreen): Array<NavigationCommand> {
        // Always a one-element array; every `when` branch yields a single command.
        return arrayOf(
            when (request.item) {
                SettingsItem.THEME -> ForwardCommand(ThemeSettingsScreen())
                SettingsItem.LANGUAGE -> ForwardCommand(LanguageSettingsFragment())
                SettingsItem.CHANGE_PASSWORD -> when {
                    // The restricted flag is read each time a request is mapped, so the branch
                    // follows the holder's current state.
                    app.appComponentHolder.restricted -> RestorePasswordRoute()
                    else -> ForwardCommand(ChangePasswordFragment())
                }
                SettingsItem.USER_SETTINGS -> ForwardCommand(VideoIntroScreen())
                SettingsItem.FAVOURITE_SCREEN -> ForwardCommand(FavouriteScreenFragment())
                SettingsItem.COMMENTS -> ForwardCommand(CachedViewFragment())
                SettingsItem.PLATFORM_NOTIFICATIONS -> ForwardCommand(CachedViewFragmentThree())
                // Passes false as `closeCurrent` to `ActivityCommand`.
                SettingsItem.PROGRAM_TOUR -> TutorialRoute(false)
                else -> UnsupportedCommand
            }
        )
    }

    class RestorePasswordRoute : ActivityCommand(false) {
        override fun createIntent(context: Context): Intent {
            return Intent(context, RestorePasswordLiveActivity::class.java)
        }
    }

    /**
     * `closeCurrent` only goes to `ActivityCommand`; the intent below does not depend on it.
     */
    class TutorialRoute(closeCurrent: Boolean) : ActivityCommand(closeCurrent) {
        override fun createIntent(context: Context): Intent {
            // Always passes true to `newIntent`, whatever `closeCurrent` is.
            return TutorialActivity.newIntent(context, true)
        }
    }
}
