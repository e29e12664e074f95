package com.fenvetro.dxmarket.client

import com.fenvetro.dxmarket.client.ui.auth.login.sms.SmsVerificationFragment
import unnamed.ConfirmationDialog

/**
 * Injection entry points of the confirmation dialog and the SMS verification fragment.
 */
interface NavigationHandler {

    fun inject(result: ConfirmationDialog)

    fun inject(result: SmsVerificationFragment)
}
