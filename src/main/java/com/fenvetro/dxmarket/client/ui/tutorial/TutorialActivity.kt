/*
 * Shows the tutorial full-screen and makes a TutorialFragment the root screen through the
 * application router. newIntent stores the side-menu flag as an intent extra, and onCreate reads
 * it back and passes it to TutorialFragment.newInstance. The window setup has to come before
 * super.onCreate, and the root fragment is only pushed on a fresh start.
 */
package com.fenvetro.dxmarket.client.ui.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.fenvetro.dxmarket.client.navigation.SetRootFragmentCommand
import com.fenvetro.dxmarket.client.platform.OsmanActivity

class TutorialActivity : OsmanActivity() {

    companion object {
        private const val TUTORIAL_ACTIVITY_IS_FROM_SIDE_MENU_KEY = "tutorial_activity_is_from_side_menu_key"

        fun newIntent(context: Context, isFromSideMenu: Boolean): Intent =
            Intent(context, TutorialActivity::class.java)
                .apply {
                    putExtra(TUTORIAL_ACTIVITY_IS_FROM_SIDE_MENU_KEY, isFromSideMenu)
                }
    }

    override fun injectDependencies() {
        osmanApplication.appComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.tutorial_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must be called before any content view is set, so this and the
        // fullscreen flag come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        // An intent built without newIntent has no extra, so the flag falls back to false.
        val isFromSideMenu = intent.getBooleanExtra(TUTORIAL_ACTIVITY_IS_FROM_SIDE_MENU_KEY, false)
        // After recreation savedInstanceState is non-null, and skipping this avoids pushing a
        // second root fragment.
        if (savedInstanceState == null) {
            osmanApplication.router.execute(
                arrayOf(SetRootFragmentCommand(TutorialFragment.newInstance(isFromSideMenu)))
            )
        }
    }

}
