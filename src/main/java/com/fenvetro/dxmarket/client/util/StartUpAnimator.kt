/*
 * Lifecycle observer that, when the activity's onCreate is dispatched, replaces the pending window
 * transition with the platform fade if the launching intent carries the splash marker; other
 * launches keep the default transition.
 */
package com.fenvetro.dxmarket.client.util

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Fades the first screen in when it is opened from the splash screen, so the app starts without a
 * slide.
 */
class StartUpAnimator(private val activity: Activity) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        if (SplashExtras.isFromSplash(activity.intent)) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
