/*
 * Binds a view binding to a content view the activity has already set, rather than inflating a new
 * one. contentViewBinding creates the delegate and registers an ActivityContentLifecycleObserver,
 * so ensureBinding runs at onCreate. getValue retries the lookup and then returns the cached
 * binding.
 */
package com.fenvetro.dxmarket.client.util.binding

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates delegate that allows to work with activity's view binding
 * this extension relies on content view being already set
 * i.e. setContentView() is already called before accessing content bindings
 */
fun <B : ViewBinding> ComponentActivity.contentViewBinding(bind: (View) -> B): ReadOnlyProperty<ComponentActivity, B> =
    ActivityContentBindingLazy(this, bind)
        .also { lifecycleObserver ->
            lifecycle.addObserver(ActivityContentLifecycleObserver(lifecycleObserver))
        }

internal class ActivityContentBindingLazy<out B : ViewBinding>(
    private val activity: ComponentActivity,
    private val inflate: (View) -> B,
) : ReadOnlyProperty<ComponentActivity, B> {

    private var binding: B? = null

    internal fun ensureBinding() {
        findContentView()
    }

    private fun findContentView() {
        if (binding == null && activity.window != null) {
            val contentView = activity
                .findViewById<ViewGroup>(android.R.id.content)
                ?.getChildAt(0) ?: return

            binding = inflate(contentView)
        }
    }

    override fun getValue(thisRef: ComponentActivity, property: KProperty<*>): B {
        findContentView()

        // Throws only when the lookup has still found no content view.
        return binding
            ?: throw IllegalStateException("ViewBinding is not accessible before setContentView()")
    }
}
