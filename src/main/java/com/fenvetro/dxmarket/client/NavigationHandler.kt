package com.fenvetro.dxmarket.client

import com.fenvetro.dxmarket.client.ui.auth.login.sms.SmsVerificationFragment
import unnamed.ConfirmationDialog

/**
 * Receives the finished confirmation dialog or SMS verification fragment as the result.
 */
interface NavigationHandler {

    fun handleAuthResult(result: ConfirmationDialog)

    fun handleSmsResult(result: SmsVerificationFragment)
}
