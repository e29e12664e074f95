/*
 * Writes and reads one boolean extra marking a launch from the splash screen. Reading returns
 * false when the extra is absent.
 */
package com.fenvetro.dxmarket.client.util

import android.content.Intent
import android.os.Bundle

object SplashExtras {

    private val EXTRA_IS_FROM_SPLASH = "is_from_splash_activity"

    fun isFromSplash(intent: Intent): Boolean {
        return intent.getBooleanExtra(EXTRA_IS_FROM_SPLASH, false)
    }

    fun Bundle.setFromSplash(isFromSplash: Boolean) {
        putBoolean(EXTRA_IS_FROM_SPLASH, isFromSplash)
    }
}
