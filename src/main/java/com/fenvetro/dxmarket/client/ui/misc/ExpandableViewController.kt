/*
 * Wraps one view and switches it between GONE, which frees its layout space, and VISIBLE. create
 * is the only way to get an instance, because the constructor is private.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

/**
 * Collapses (hides) and expands (shows) a section of a screen. setUp makes the section's parent
 * animate the change; each call returns the controller, so set-up calls chain.
 */
class ExpandableViewController private constructor(private val view: View) {

    /**
     * This works only when the view already has a ViewGroup parent; otherwise nothing is set.
     */
    fun setUp(): ExpandableViewController {
        (view.parent as? ViewGroup)?.layoutTransition = LayoutTransition()
        return this
    }

    /**
     * Has no effect; it only ends a call chain.
     */
    fun build(): ExpandableViewController = this

    fun collapse(): ExpandableViewController {
        view.visibility = View.GONE
        return this
    }

    fun expand(): ExpandableViewController {
        view.visibility = View.VISIBLE
        return this
    }

    companion object {
        @JvmStatic
        fun create(view: View): ExpandableViewController = ExpandableViewController(view)
    }
}
