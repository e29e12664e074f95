/*
 * What a view-holder screen supplies to its host: a layout to inflate, holders built over the
 * inflated root, an injection hook, and a back switch that allows back by default.
 */
package com.fenvetro.dxmarket.client.platform

import android.view.View
import unnamed.BaseViewHolder

/**
 * A screen built from view holders: it names its layout, creates the holders for the inflated
 * view and injects its own dependencies.
 */
interface ViewHolderHost {
    fun layoutId(): Int

    fun createViewHolders(rootView: View): List<BaseViewHolder<*>>

    fun inject()

    /**
     * False keeps the user on this screen when back is pressed.
     */
    fun isBackNavigationEnabled(): Boolean = true
}
