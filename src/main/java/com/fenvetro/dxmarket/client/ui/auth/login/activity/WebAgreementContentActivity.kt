/*
 * Shows a web document in a DownloadWebFragment set as the root fragment. The URL, title resource
 * and analytics screen id travel as intent extras built by createIntent. onCreate reads them back
 * and puts the title into the custom toolbar's title view when one is given. On first creation it
 * wraps the link and screen in a TermsLinkAction for the fragment.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.fenvetro.dxmarket.client.navigation.SetRootFragmentCommand
import com.fenvetro.dxmarket.client.platform.OsmanActivity
import unnamed.AppResources as R
import unnamed.AppScreen
import unnamed.DownloadWebFragment
import unnamed.ScreenIdentifier
import unnamed.TermsLinkAction

class WebAgreementContentActivity : OsmanActivity() {

    override fun injectDependencies() {
        osmanApplication.appComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.layout_activity_template

    override fun getCustomViewLayoutId(): Int = R.layout.layout_default_toolbar_without_info_button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras at all, link is empty, titleRes is 0 and screenId is null, which falls
        // back to ScreenIdentifier.UNDEFINED's id. With extras present but an int key missing,
        // getInt returns 0 instead.
        val link = intent.extras?.getString(URL_KEY) ?: ""
        val titleRes = intent.extras?.getInt(TITLE_KEY) ?: 0
        val screenId = intent.extras?.getInt(ANALYTICS_SCREEN_KEY)
        val screen = AppScreen.fromId(screenId ?: ScreenIdentifier.UNDEFINED.id)
        // Resource ids are never 0, so 0 means no title and the toolbar is left unchanged.
        if (titleRes != 0) {
            supportActionBar?.customView?.findViewById<TextView>(com.google.firebase.R.id.title)?.setText(titleRes)
            // Hides the action bar's default title so only the custom view's text shows.
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        if (savedInstanceState == null) {
            osmanApplication.router.execute(
                SetRootFragmentCommand(
                    DownloadWebFragment.createFromRequest(
                        TermsLinkAction(link, 0, "", screen)
                    )
                )
            )
        }
    }

    companion object {
        private const val URL_KEY = "url_key"
        private const val TITLE_KEY = "title_key"
        private const val ANALYTICS_SCREEN_KEY = "analytics_screen_key"

        /**
         * The screen is stored by its id so onCreate can rebuild it with AppScreen.fromId.
         */
        fun createIntent(
            context: Context,
            url: String,
            titleRes: Int,
            analyticsScreen: ScreenIdentifier
        ): Intent =
            Intent(context, WebAgreementContentActivity::class.java).apply {
                putExtra(URL_KEY, url)
                putExtra(TITLE_KEY, titleRes)
                putExtra(ANALYTICS_SCREEN_KEY, analyticsScreen.id)
            }
    }
}
