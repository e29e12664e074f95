/*
 * Keeps application-wide state in step with the activity in front: the context proxy, the
 * navigation component and the transport. On resume an AppCompatActivity is attached to
 * navigation, and on pause it is detached, so navigation holds an activity only between its resume
 * and pause. Activities of other types still bind the context proxy and resume the transport.
 */
package com.fenvetro.dxmarket.client

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.ui.generic.activity.BaseActivityLifecycleCallbacks
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportController

class ActivityLifecycleTracker(
    private val app: DXMarketApplication,
    private val transportManagerWrapper: TransportController
) : BaseActivityLifecycleCallbacks() {

    override fun onActivityStarted(activity: Activity) {
        // Each started activity is handed to the context proxy; onActivityStopped rebinds it
        // to the application when no session is active.
        app.contextProxy.bindContext(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is AppCompatActivity) {
            app.createNavigation().attachActivity(activity)
        }
        // Runs for every resumed activity, whatever its type.
        transportManagerWrapper.resumeTransport()
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is AppCompatActivity) {
            app.createNavigation().detachActivity(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // With no active session the proxy falls back to the application context, so it does not
        // keep holding the stopped activity; with a session active the binding is left unchanged.
        if (!app.isSessionActive) {
            app.contextProxy.bindContext(app)
        }
    }
}
