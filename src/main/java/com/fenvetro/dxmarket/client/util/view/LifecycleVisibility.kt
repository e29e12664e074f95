package com.fenvetro.dxmarket.client.util.view

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import unnamed.LifecycleState
import unnamed.LiveDataFactory
import unnamed.distinct
import unnamed.map
import unnamed.switchOn
import unnamed.toAttachedLiveData
import unnamed.toStateLiveData

/**
 * Exposes a view's attach state and its owner's lifecycle as LiveData. Each value is built lazily
 * on first read.
 */
class LifecycleVisibility(view: View) {

    /**
     * [visibleState] is true while the view is attached; always true in edit mode
     */
    val visibleState: LiveData<Boolean> by lazy {
        // Edit mode (the layout preview) has no real attach events, so the view counts as always
        // visible.
        when {
            view.isInEditMode -> LiveDataFactory.trueLiveDataValue
            else -> view.toAttachedLiveData()
        }
    }

    /**
     * [lifecycleState] is state of context lifecycle owner
     */
    private val lifecycleState by lazy {
        // Edit mode has no lifecycle owner to look up, so the state is fixed at STARTED.
        when {
            view.isInEditMode -> LiveDataFactory.liveDataOf(LifecycleState.STARTED)
            else -> findLifecycleOwner(view.context).lifecycle.toStateLiveData()
        }
    }

    /**
     * True while the lifecycle owner is at least started and [visibleState] is true
     */
    val startedState: LiveData<Boolean> by lazy {
        // The distinct() steps keep observers from getting the same value twice in a row. Reading
        // this also resolves the lifecycle owner, so the lookup's exception surfaces on first
        // read.
        lifecycleState
            .map { it >= LifecycleState.STARTED }
            .distinct()
            .switchOn(visibleState, LiveDataFactory.liveDataOf(false))
            .distinct()
    }

    /**
     * Walks down the ContextWrapper chain through baseContext until it finds a LifecycleOwner.
     * Throws IllegalArgumentException if the chain ends without one.
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner {
        return when (context) {
            is LifecycleOwner -> context
            is ContextWrapper -> findLifecycleOwner(context.baseContext)
            else -> throw IllegalArgumentException("'${context.javaClass.name}' not implements LifecycleOwner")
        }
    }

}
