package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.ui.auth.login.sms.SmsLoginFragment
import com.fenvetro.dxmarket.client.ui.auth.login.sms.SmsVerificationFragment
import unnamed.LoginRequest2

class SmsLoginOpener(private val isDeprecated: Boolean = false) : NavigationHandler<LoginRequest2> {

    override fun getRequestType() = LoginRequest2::class.java

    /**
     * True routes through openTyped, which needs an activity; false routes through
     * toCommandsTyped.
     */
    override fun isActivityRequired() = isDeprecated

    override fun openTyped(activity: AppCompatActivity, request: LoginRequest2) {
        NavigationHandler.helper.run {
            // The activity path shows SmsLoginFragment with the login, while the command path
            // forwards SmsVerificationFragment without it.
            showFragment(activity, SmsLoginFragment(request.login))
        }
    }

    override fun toCommandsTyped(request: LoginRequest2): Array<NavigationCommand> {
        return arrayOf(
                ForwardCommand(SmsVerificationFragment())
        )
    }
}
