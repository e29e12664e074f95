/*
 * On the owner's onCreate, makes the wrapped delegate inflate and set the content view before
 * first property access.
 */
package com.fenvetro.dxmarket.client.util.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ActivityBindingLifecycleObserver(
    private val lazyBinding: ActivityBindingLazy<*>,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        lazyBinding.ensureBinding()
    }
}
