/*
 * TabLayout helpers: one adapts a lambda to the three-method selection listener, one selects a tab
 * whose tag is equal, and one applies a block to each tab's custom view.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * Calls onSelected for each newly selected tab; unselect and reselect are ignored.
 */
fun TabLayout.addOnTabSelectedListener(onSelected: (TabLayout.Tab) -> Unit) {
    // The listener object is not returned, so it cannot be removed later; each call adds one more
    // listener.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

/**
 * Selects the first tab whose tag equals the given one; with no such tab the selection stays.
 */
fun <T> TabLayout.selectTabByTag(tag: T) {
    (0 until tabCount).mapNotNull { getTabAt(it) }.firstOrNull { it.tag == tag }?.select()
}

/**
 * Runs block on the custom view of every tab that has one.
 */
fun TabLayout.updateCustomViews(block: View.() -> Unit) {
    for (i in 0 until tabCount) {
        getTabAt(i)?.customView?.block()
    }
}
