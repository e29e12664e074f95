/*
 * An observer that gives its StateManager the model's renderer when the published SelectedTab
 * matches its own tag, and EmptyStateRenderer otherwise. onChanged only forwards to the open
 * onSelectionChanged, so subclasses can change this behaviour.
 */
package com.fenvetro.dxmarket.client.ui.tabs

import android.view.View
import unnamed.EmptyStateRenderer
import unnamed.StateManager
import unnamed.TypedObserver

open class TabSelectionObserver(private val stateManager: StateManager, private val tab: String, private val model: BottomTabModel) :
    TypedObserver<SelectedTab> {
    override fun onChanged(o: SelectedTab) {
        onSelectionChanged(o)
    }

    open fun onSelectionChanged(selectedTab: SelectedTab) {
        if (tab == selectedTab.tag) {
            stateManager.setRenderer(model.renderer)
        } else {
            // Hides the container before switching to EmptyStateRenderer, so an unselected tab shows
            // nothing.
            stateManager.settings.contentView?.setVisibility(View.GONE)
            stateManager.setRenderer(EmptyStateRenderer)
        }
    }
}
