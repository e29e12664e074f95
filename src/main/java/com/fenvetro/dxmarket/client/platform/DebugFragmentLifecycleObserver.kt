/*
 * Logs each fragment lifecycle event, from create to destroy, under the fragment class with the
 * "DXM-FRG-" prefix, but only when the application's debug mode is on. BaseFragment registers it
 * at construction. The debug flag is read on the first event and cached, so later changes to debug
 * mode do not affect an existing observer.
 */
package com.fenvetro.dxmarket.client.platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.logDebugForClass

class DebugFragmentLifecycleObserver<T>(private val fragmentClass: Class<T>, private val appGetter: () -> DXMarketApplication) : LifecycleObserver {
    /**
     * appGetter runs only inside this lazy block, so the application is reached at the first event
     * rather than when the observer is built.
     */
    private val debugEnabledLazy = lazy { appGetter().getDataHolderFactory().debugMode().get() }
    private val isDebugEnabled: Boolean
        get() = debugEnabledLazy.value

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        logLifecycleEvent("OnCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        logLifecycleEvent("OnStart")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        logLifecycleEvent("OnResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        logLifecycleEvent("OnPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        logLifecycleEvent("OnStop")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logLifecycleEvent("OnDestroy")
    }

    private fun logLifecycleEvent(event: String) {
        if (isDebugEnabled) {
            fragmentClass.logDebugForClass(event, "DXM-FRG-")
        }
    }
}
