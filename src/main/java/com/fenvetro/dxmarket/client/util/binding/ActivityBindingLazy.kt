/*
 * Property delegate that inflates an activity's view binding once and installs its root as the
 * content view. ActivityBindingLifecycleObserver can call ensureBinding at onCreate, and later
 * getValue calls return the cached binding. Inflation happens only on the main thread once the
 * activity's window exists.
 */
package com.fenvetro.dxmarket.client.util.binding

import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ActivityBindingLazy<out B : ViewBinding>(
    private val activity: ComponentActivity,
    private val inflate: (LayoutInflater) -> B,
) : ReadOnlyProperty<ComponentActivity, B> {

    private var binding: B? = null

    internal fun ensureBinding() {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Off the main thread or before the window exists, nothing happens and binding stays null,
        // so getValue throws.
        if (binding == null && activity.window != null &&
            Looper.myLooper() == Looper.getMainLooper()
        ) {
            val inflater = activity.layoutInflater
            val binding = inflate(inflater)
            this.binding = binding
            activity.setContentView(binding.root)
        }
    }

    override fun getValue(thisRef: ComponentActivity, property: KProperty<*>): B =
        inflateBinding().let { binding as? B }
            ?: throw IllegalStateException("ViewBinding is not accessible before super.onCreate()")
}
