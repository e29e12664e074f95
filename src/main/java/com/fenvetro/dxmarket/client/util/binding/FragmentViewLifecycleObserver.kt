/*
 * When the observed owner is destroyed, clears the delegate's cached binding so a later access
 * binds the current view afresh.
 */
package com.fenvetro.dxmarket.client.util.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class FragmentViewLifecycleObserver(
    private val lazyBinding: FragmentBindingLazy<*>,
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        lazyBinding.setBinding(null)
    }
}
