/*
 * Replays what FullScreenRepositoryAdapter stored once request code 107 comes back. A stored event
 * goes to an activity that is a Listener. Otherwise, stored commands and the stored request run
 * again.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.platform.DaggerActivity
import unnamed.Listener

fun Router.restorePending(requestCode: Int, activity: AppCompatActivity) {
    if (requestCode == 107 && activity is Listener) {
        val event = app.dataComponent
            .get(FullScreenRepositoryAdapter::class.java)
            .lastEvent
        // The event is cleared before it is handled, and handling it ends the method, so the
        // stored commands are not replayed in that case.
        if (event != null) {
            app.dataComponent
            .get(FullScreenRepositoryAdapter::class.java)
            .lastEvent = null
            activity.handle(event)
            return
        } else {
            app.dataComponent
            .get(FullScreenRepositoryAdapter::class.java)
            .lastEvent = null
        }
    }

    // Reached only when no event was handled. The activity's own navigator gets the stored
    // commands first, then the stored request is routed again through the app navigator.
    if (requestCode == 107 && activity is DaggerActivity) {
        val lastCommands = app.dataComponent
            .get(FullScreenRepositoryAdapter::class.java)
            .lastCommands
        if (lastCommands != null) {
            activity.navigator.handleCommands(lastCommands)
        }
        val lastRequest = app.dataComponent
            .get(FullScreenRepositoryAdapter::class.java)
            .lastRequest
        if (lastRequest != null) {
            app.navigator.route(lastRequest)
        }
        app.dataComponent
            .get(FullScreenRepositoryAdapter::class.java)
            .lastCommands = null
    }
}

/**
 * Entry point for screens that get a full-screen activity's result code back: the code goes to
 * [restorePending] on the router.
 */
object ActivityResultHandler {
    @JvmStatic
    fun handleResult(router: Router, resultCode: Int, activity: AppCompatActivity) =
        router.restorePending(resultCode, activity)

    @JvmStatic
    fun handle(router: Router, resultCode: Int, activity: AppCompatActivity) = handleResult(router, resultCode, activity)
}
