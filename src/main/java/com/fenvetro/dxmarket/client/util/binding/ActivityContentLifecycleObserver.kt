/*
 * On the owner's onCreate, runs the wrapped delegate's content-view lookup so the binding is
 * cached before first access.
 */
package com.fenvetro.dxmarket.client.util.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ActivityContentLifecycleObserver(
    private val lazyBinding: ActivityContentBindingLazy<*>,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        lazyBinding.ensureBinding()
    }
}
