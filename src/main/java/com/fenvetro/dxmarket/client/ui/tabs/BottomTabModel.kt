/*
 * Keeps the selected bottom tab as observable state, starting at the subclass's default tab.
 * Clicks and programmatic selections both publish a new SelectedTab that records whether the user
 * chose it.
 */
package com.fenvetro.dxmarket.client.ui.tabs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.NonNullMutableLiveData
import unnamed.ViewStateRenderer

abstract class BottomTabModel(app: Application) : AndroidViewModel(app) {

    open fun onTabsShown(isLandscape: Boolean) {}

    lateinit var renderer: ViewStateRenderer

    abstract val defaultTab: String

    /**
     * Lazy so that the subclass override of defaultTab is initialized before it is first read.
     */
    val tabSelectedUpdate: NonNullMutableLiveData<SelectedTab> by lazy {
        NonNullMutableLiveData(SelectedTab(defaultTab, false))
    }

    fun isSelected(tag: String) = tag == tabSelectedUpdate.getValue().tag

    open fun onTabClicked(tag: String) {
        setSelectedTab(tag, true)
    }

    open fun setSelectedTab(tag: String, isFromUser: Boolean) {
        tabSelectedUpdate.setValue(SelectedTab(tag, isFromUser))
    }
}
