/*
 * Shows onboarding full-screen with no title bar, injects dependencies through the application
 * component, and hands the root view to one pager view holder.
 */
package com.fenvetro.dxmarket.client.ui.onboarding

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.fenvetro.dxmarket.client.platform.OsmanActivity
import unnamed.BaseViewHolder

class OnboardingActivity : OsmanActivity() {
    // onboarding screen layout
    override fun getLayoutId(): Int = R.layout.activity_onboarding

    override fun injectDependencies() {
        osmanApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before content is added, so both window
        // calls come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(OnboardingPagerViewHolder(this, supportFragmentManager, rootView, this))
    }
}
