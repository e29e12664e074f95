/*
 * Binds one tab entry, setting its title string, icon and selected look, and reports taps on it.
 * Selection is not stored here: bind asks the isSelected callback passed in by the adapter, so
 * redrawing the list after a selection updates the look. A tap sends a TypedUpdate carrying the
 * tab id and position to the listener.
 */
package com.fenvetro.dxmarket.client.ui.analysis.feed.tabs

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.generic.TypedUpdate
import com.fenvetro.dxmarket.client.ui.tabs.TabItem
import unnamed.AppResources
import unnamed.Listener
import unnamed.ViewHolderBase

internal class TabItemViewHolder(
    context: Context,
    itemView: View,
    listener: Listener,
    private val isSelected: (String) -> Boolean
) : ViewHolderBase<TabItem>(context, itemView, listener) {
    private val titleView: TextView = itemView.requireView<TextView>(AppResources.id.tabTitle)
    private val indicatorView: View = itemView.requireView<View>(AppResources.id.tabIndicator)
    private val iconView: ImageView = itemView.requireView<ImageView>(AppResources.id.tabIcon)

    override fun bindData(data: TabItem?) {
        // The cast throws on null data, and onBind does nothing.
        onBind(data as TabItem)
    }

    fun onBind(data: TabItem) {}

    fun bind(item: TabItem, position: Int) {
        titleView.text = itemView.context.getString(item.nameRes)
        // The click listener is replaced on every bind, so it always carries the item and position
        // from the latest bind.
        itemView.setOnClickListener {
            onItemClick(item, position, it)
        }
        iconView.setImageResource(item.iconSource)
        applySelection(isSelected(item.tabId))
    }


    private fun onItemClick(item: TabItem, position: Int, view: View) {
        listener.handle(TypedUpdate(this, item.tabId, position))
    }

    private fun applySelection(selected: Boolean) {
        // Setting isSelected on all three views lets their selector drawables and colors switch
        // together.
        indicatorView.isSelected = selected
        titleView.isSelected = selected
        iconView.isSelected = selected
    }

}

/** Finds a child view of the expected type, failing with a descriptive message otherwise. */
private inline fun <reified T : View> View.requireView(id: Int): T {
    // Same lookup as in the header: the right type is returned, and a missing or mistyped view
    // throws.
    val target: View? = findViewById(id)
    if (target is T) {
        return target
    }
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
