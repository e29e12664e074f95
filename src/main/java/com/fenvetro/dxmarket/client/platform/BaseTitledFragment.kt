/*
 * Fragment base that sets the activity title on every resume and keeps its view model factory in a
 * lateinit property.
 */
package com.fenvetro.dxmarket.client.platform

import unnamed.PlatformContext

/**
 * View holder fragment whose view model factory is injected as [platformContext], and which
 * shows its title in the activity.
 */
abstract class BaseTitledFragment : ViewHolderFragment() {

    lateinit var platformContext: PlatformContext

    /**
     * Reads and writes go to the lateinit field, so reading before any assignment throws
     * UninitializedPropertyAccessException.
     */
    override var viewModelFactory: PlatformContext
        get() = platformContext
        set(value) {
            platformContext = value
        }

    /**
     * The screen's title; 0 leaves the activity title as it is.
     */
    open fun getTitleResId(): Int = 0

    /**
     * Drops the views a subclass keeps for its current view.
     */
    open fun clearViews() = Unit

    /**
     * The inverse of Fragment.isMenuVisible.
     */
    fun isOptionsMenuHidden(): Boolean = !isMenuVisible

    override fun onResume() {
        super.onResume()
        // A nonzero id is applied on every resume, so the title comes back after another screen
        // has changed it.
        if (getTitleResId() != 0) {
            activity?.setTitle(getTitleResId())
        }
    }
}
