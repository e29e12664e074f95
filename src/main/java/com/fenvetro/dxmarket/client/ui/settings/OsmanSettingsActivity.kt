/*
 * Hosts the settings screens and picks the root fragment from intent extras on first creation. A
 * `languagesScreenKey` equal to `requestCode` opens the language screen; otherwise `restrictedKey`
 * selects the restricted or full settings list. The companion builds the three kinds of launch
 * intent.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.fenvetro.dxmarket.client.navigation.SetRootFragmentCommand
import com.fenvetro.dxmarket.client.platform.OsmanActivity
import unnamed.BaseViewHolder
import unnamed.LanguageSettingsFragment
import unnamed.MoneyTransfersNotificationPresenter
import unnamed.R

class OsmanSettingsActivity : OsmanActivity() {

    @LayoutRes
    override fun getLayoutId() = R.layout.activity_osman_settings

    override fun injectDependencies() {
        osmanApplication.appComponent.inject(this)
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(MoneyTransfersNotificationPresenter(rootView, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: on recreation, the saved fragment state already holds the
        // screens, so a second root is not set.
        if (savedInstanceState == null) {
            // The default of 0 differs from `requestCode` (1), so an intent without this extra
            // goes to the settings list.
            if (intent.getIntExtra(languagesScreenKey, 0) == Companion.requestCode) {
                osmanApplication.router.execute(arrayOf(SetRootFragmentCommand(LanguageSettingsFragment())))
            } else {
                // A missing `restrictedKey` extra defaults to false, giving the full list.
                // `createScreenIntent` never sets it.
                val root: SettingsListFragment = if (intent.getBooleanExtra(restrictedKey, false)) MainSettingsFragment.getRestrictedListFragment() else MainSettingsFragment.getListFragment()
                osmanApplication.router.execute(arrayOf(SetRootFragmentCommand(root)))
            }
        }
    }

    companion object {
        /**
         * Same string as `SettingsListFragment.restrictedKey`, but this one is read from the
         * intent, while that one is read from fragment arguments.
         */
        val restrictedKey = "KEY_RESTRICTED_SETTINGS"
        val languagesScreenKey = "LANGUAGES_SCREEN"
        /**
         * Also used as the screen value: `createScreenIntent(context, 1)` opens languages, and any
         * other screen value shows the list.
         */
        val requestCode = 1

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, OsmanSettingsActivity::class.java)
            intent.putExtra(restrictedKey, false)

            return intent
        }

        fun createRestrictedIntent(context: Context): Intent {
            val intent = Intent(context, OsmanSettingsActivity::class.java)
            intent.putExtra(restrictedKey, true)

            return intent
        }

        /**
         * Sets only the screen extra, so a non-matching `screen` opens the full, unrestricted
         * list.
         */
        fun createScreenIntent(context: Context, screen: Int): Intent {
            val intent = Intent(context, OsmanSettingsActivity::class.java)
            intent.putExtra(this.languagesScreenKey, screen)

            return intent
        }
    }
}
