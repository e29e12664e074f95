/*
 * Hosts a VideoIntroFragment, set as the root fragment, that points at the account registration
 * page inside the generic activity template layout. The screen title is set in onResume. The URL
 * is the cached user data value for the registration_url key when present, and otherwise a string
 * resource.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.activity

import android.os.Bundle
import com.fenvetro.dxmarket.client.navigation.SetRootFragmentCommand
import com.fenvetro.dxmarket.client.platform.OsmanActivity
import unnamed.AppResources as R
import unnamed.AppScreen
import unnamed.UserInfoCache
import unnamed.VideoIntroFragment
import unnamed.WebPageInfo

class OpenAccountWebActivity : OsmanActivity() {

    override fun injectDependencies() {
        osmanApplication.appComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_activity_template
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation savedInstanceState is non-null and the fragment manager restores its
        // fragments itself, so the router is not asked again.
        if (savedInstanceState == null) {
            osmanApplication.router.execute(SetRootFragmentCommand(VideoIntroFragment.newInstance(WebPageInfo(this, registrationUrl, 0, AppScreen.registration))))
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting the title here reapplies it each time the activity returns to the front.
        setTitle(R.string.open_account_title)
    }

    private val registrationUrl: String
        private get() = UserInfoCache.getInstance(osmanApplication.serviceLocator).request
            .lookupUserData(".registration_url")
            ?: osmanApplication.getString(R.string.login_open_account_link)
}
