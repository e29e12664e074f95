package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.Listener
import unnamed.Visitable

/**
 * Base class for navigation handlers that process a specific [NavigationAction].
 *
 * @param app application instance the handlers use.
 */
abstract class AbstractNavigationHandler<T : NavigationAction>(
    protected val app: DXMarketApplication
) : NavigationHandler<T> {

    /**
     * A [FragmentStackHost] stores [event] and finishes with result 107;
     * a [Listener] handles [event] directly.
     */
    protected fun finishWithEvent(activity: AppCompatActivity, event: Visitable) {
        // Host is checked first, so an activity that is both a host and a Listener never gets
        // handle().
        if (activity is FragmentStackHost) {
            app.dataComponent.get(FullScreenRepositoryAdapter::class.java).lastEvent = event
            activity.setResult(107)
            activity.onResult()
            activity.finish()
        } else if (activity is Listener) {
            activity.handle(event)
        }
    }
}
