/*
 * Handles SmsLoginRequest one of two ways. When isDeprecated is true, the router requires an
 * activity and openTyped shows an SmsLoginFragment for the request's login through the shared
 * helper. When it is false, the router instead runs the single forward command to a new
 * SmsVerificationFragment.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.ui.auth.login.sms.SmsLoginFragment
import com.fenvetro.dxmarket.client.ui.auth.login.sms.SmsVerificationFragment
import unnamed.SmsLoginRequest

class SmsLoginOpener(private val isDeprecated: Boolean = false) : NavigationHandler<SmsLoginRequest> {

    override fun getRequestType() = SmsLoginRequest::class.java

    override fun isActivityRequired() = isDeprecated

    override fun openTyped(activity: AppCompatActivity, request: SmsLoginRequest) {
        NavigationHandler.helper.run {
            showFragment(activity, SmsLoginFragment(request.login))
        }
    }

    override fun toCommandsTyped(request: SmsLoginRequest): Array<NavigationCommand> {
        return arrayOf(
                ForwardCommand(SmsVerificationFragment())
        )
    }
}
