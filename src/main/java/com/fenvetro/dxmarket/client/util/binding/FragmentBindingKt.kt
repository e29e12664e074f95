package com.fenvetro.dxmarket.client.util.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * Creates delegate that allows to work with fragment's view binding
 */
fun <B : ViewBinding> Fragment.viewBinding(bind: (View) -> B): ReadOnlyProperty<Fragment, B> {
    // The delegate starts following the fragment's view lifecycle as soon as it is created.
    return FragmentBindingLazy(this, bind)
}
