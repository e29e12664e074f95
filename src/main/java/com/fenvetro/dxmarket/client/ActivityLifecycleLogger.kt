/*
 * Logs each activity lifecycle transition as a debug message with a fixed tag prefix, by acting as
 * a set of activity lifecycle callbacks. Whether anything is logged is decided once, when the
 * logger is built, from the debug-mode flag. Later changes to that flag are not seen by this
 * instance.
 */
package com.fenvetro.dxmarket.client

import android.app.Activity
import android.os.Bundle
import com.fenvetro.dxmarket.client.ui.generic.activity.BaseActivityLifecycleCallbacks
import com.fenvetro.dxmarket.client.util.logDebug

class ActivityLifecycleLogger(app: DXMarketApplication) : BaseActivityLifecycleCallbacks() {

    private val loggingEnabled: Boolean = app.dataHolderFactory.debugMode().get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logLifecycle(activity, "OnCreated")
    }

    override fun onActivityStarted(activity: Activity) {
        logLifecycle(activity, "OnStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        logLifecycle(activity, "OnResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        logLifecycle(activity, "OnPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        logLifecycle(activity, "OnStopped")
    }

    override fun onActivityDestroyed(activity: Activity) {
        logLifecycle(activity, "OnDestroyed")
    }

    /**
     * All six callbacks go through here, so when logging is disabled every callback does nothing.
     */
    private fun logLifecycle(activity: Activity, message: String) {
        if (loggingEnabled) {
            activity.logDebug(message, "DXM-ACT-")
        }
    }
}
