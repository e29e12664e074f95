/*
 * Fragment base that inflates its view binding in onCreateView, uses the binding's root as the
 * fragment view and drops the binding in onDestroyView. requireBinding therefore works only
 * between those two calls.
 */
package com.fenvetro.dxmarket.client.util.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.util.Objects

open class BindingFragment<B: ViewBinding> : Fragment {

    private var binding: B? = null

    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B

    constructor(inflate: (LayoutInflater, ViewGroup?, Boolean) -> B) : super() {
        this.inflate = inflate
    }

    protected fun requireBinding(): B = Objects.requireNonNull<B>(binding,
        "binding is only accessible between onCreateView and onDestroyView")

    /**
     * Final, so every subclass gets its view from the inflate function and sets up views in later
     * callbacks.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // lives on.
        binding = null
    }
}
