/*
 * Opens the live password-recovery web page in a VideoWebFragment inside the dx_wrapper layout. A
 * single forward command goes to the application router only on a fresh start; when
 * savedInstanceState is non-null, no command is sent.
 */
package com.fenvetro.dxmarket.client.ui.auth.restore

import android.content.res.AssetManager
import android.os.Bundle
import com.fenvetro.dxmarket.client.navigation.ForwardCommand
import com.fenvetro.dxmarket.client.platform.OsmanActivity
import com.fenvetro.dxmobile.osmanli.R
import unnamed.AppScreen
import unnamed.UserInfoCache
import unnamed.VideoWebFragment
import unnamed.WebPageInfo

class RestorePasswordLiveActivity : OsmanActivity() {

    override fun getLayoutId(): Int = R.layout.dx_wrapper

    override fun injectDependencies() {
        osmanApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            osmanApplication.router.execute(
                arrayOf(
                    ForwardCommand(
                        VideoWebFragment
                            .newInstance(
                                WebPageInfo(this, forgotPasswordUrl, R.string.forgot_password, AppScreen.forgotPassword)
                            )
                    )
                )
            )
        }
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * Evaluated on each access: it uses the user data value for .forgot_password_url when present,
     * otherwise the live_password_recovery_url string resource.
     */
    private val forgotPasswordUrl: String
        get() = UserInfoCache.getInstance(osmanApplication.serviceLocator).request
            .lookupUserData(".forgot_password_url") ?: osmanApplication.getString(R.string.live_password_recovery_url)
}
