/*
 * Sets out the contract for a side navigation panel on top of TypedViewHolder. Subclasses handle
 * activity results, item selection, scrolling, refreshing and selecting a screen by its code.
 */
package com.fenvetro.dxmarket.client.ui.side

import android.content.Intent
import android.view.View

import androidx.lifecycle.LifecycleOwner

import unnamed.TabItem
import unnamed.TypedViewHolder

abstract class SideNavigationBase(rootView: View, lifecycleOwner: LifecycleOwner) : TypedViewHolder(rootView, lifecycleOwner) {
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    abstract fun setNavigationItem(navigationItem: TabItem<*>)
    abstract fun scrollToPosition(position: Int)
    abstract fun refreshItems()
    /**
     * Selects the menu item of the screen with this GedikScreen code.
     */
    abstract fun selectScreen(screenId: Int)

    /**
     * highlight just forwards to setNavigationItem, so subclasses implement selection once.
     */
    fun highlight(navigationItem: TabItem<*>) = setNavigationItem(navigationItem)
}
