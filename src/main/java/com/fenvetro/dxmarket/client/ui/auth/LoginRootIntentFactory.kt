/*
 * Builds the intent for the login entry point. When the stored showOnboarding preference is true
 * it targets OnboardingActivity; otherwise it uses the parent handler's intent. The preference is
 * read again each time an intent is created.
 */
package com.fenvetro.dxmarket.client.ui.auth

import android.content.Context
import android.content.Intent
import com.fenvetro.dxmarket.client.ui.onboarding.OnboardingActivity
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class LoginRootIntentFactory : LoginDeeplinkHandler() {
    override fun createIntent(context: Context): Intent {
        val application = context.applicationContext as OsmanApplication
        return when {
            application.osmanPreferences.showOnboarding().get() -> Intent(context, OnboardingActivity::class.java)
            else -> super.createIntent(context)
        }
    }
}
