package com.fenvetro.dxmarket.client.util.view

import android.view.View

/**
 * Each read builds a new LifecycleVisibility with its own LiveData, so keep the result to reuse
 * it.
 */
val View.lifecycleOf get() = LifecycleVisibility(view = this)
