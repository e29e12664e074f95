/*
 * Sends an open-screen event each time the observed lifecycle reaches ON_START. The screen and the
 * manager come from their suppliers at the first start, not at construction, and the same results
 * are reused on every later start.
 */
package com.fenvetro.dxmarket.client.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import unnamed.NavigationRequests
import unnamed.ScreenIdentifier

class AnalyticFragmentLifecycleObserver(
    screenSupplier: () -> ScreenIdentifier,
    managerSupplier: () -> NavigationRequests
) : LifecycleObserver {

    private val screen by lazy(screenSupplier)

    private val manager by lazy(managerSupplier)

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun trackShowScreen(source: LifecycleOwner) {
        manager.sendOpenScreen(screen)
    }
}
