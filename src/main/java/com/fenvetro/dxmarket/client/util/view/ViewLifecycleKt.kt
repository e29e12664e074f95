package com.fenvetro.dxmarket.client.util.view

import android.view.View

/**
 * Each call builds a new LifecycleVisibility with its own LiveData, so keep the result to reuse
 * it.
 */
fun View.lifecycleOf() = LifecycleVisibility(view = this)
