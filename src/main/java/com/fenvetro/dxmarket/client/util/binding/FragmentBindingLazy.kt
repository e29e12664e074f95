/*
 * Property delegate that binds a fragment's existing view and ties the cached binding to the view
 * lifecycle. At construction it observes viewLifecycleOwnerLiveData with the fragment as owner.
 * Each new view lifecycle owner triggers a bind and gets a FragmentViewLifecycleObserver, which
 * clears the binding when that view is destroyed. getValue binds on demand when a view exists and
 * otherwise throws.
 */
package com.fenvetro.dxmarket.client.util.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentBindingLazy<B : ViewBinding>(
    private val fragment: Fragment,
    private val inflate: (View) -> B,
) : ReadOnlyProperty<Fragment, B> {

    private var binding: B? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            onViewLifecycleChanged(viewLifecycleOwner)
        }
    }

    internal fun setBinding(binding: B?) {
        this.binding = binding
    }

    private fun onViewLifecycleChanged(viewLifecycleOwner: LifecycleOwner?) {
        // Null is published when there is no view, so there is nothing to bind.
        if (viewLifecycleOwner == null) return

        inflateBinding()
        viewLifecycleOwner.lifecycle.addObserver(FragmentViewLifecycleObserver(this))
    }

    private fun inflateBinding() {
        if (binding == null && fragment.view != null)
        {
            val currentState = fragment.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
            if (currentState?.isAtLeast(Lifecycle.State.INITIALIZED) == true) {
                binding = inflate(fragment.requireView())
            }
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): B =
        inflateBinding().let { binding as? B }
            ?: throw IllegalStateException("ViewBinding is only accessible after onCreateView (when Fragment.view != null) and before onDestroyView")
}
