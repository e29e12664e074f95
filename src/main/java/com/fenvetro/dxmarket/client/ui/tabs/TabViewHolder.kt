/*
 * Row holder for a single tab. bind fills in the title and icon, marks the badge, title and icon
 * as selected when the model reports the tab selected, and installs a click handler. On click, the
 * handler stores the tab id as lastSelectedTab in GedikOrderEditorTabsRepository and then passes
 * it to model.onTabClicked.
 */
package com.fenvetro.dxmarket.client.ui.tabs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.order.editor.GedikOrderEditorTabsRepository
import unnamed.AppResources
import unnamed.BaseItemHolder

open class TabViewHolder(itemView: View, private val model: BottomTabModel) : BaseItemHolder<TabItem>(itemView) {
    /**
     * The title is optional: a missing view gives null, but a view that is not a TextView throws.
     */
    private val titleView: TextView? = itemView.findViewById<View>(AppResources.id.tab_title).let { target ->
        when (target) {
            null -> null
            is TextView -> target
            else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
        }
    }
    private val badgeView: View? = itemView.findViewById(AppResources.id.tab_indicator)
    /**
     * The icon is required, and a missing view or a view that is not an ImageView throws at
     * construction.
     */
    private val iconView: ImageView = itemView.findViewById<View>(AppResources.id.tab_icon).let { target ->
        when (target) {
            is ImageView -> target
            null -> throw RuntimeException("View not found! ${itemView.context.resources.getResourceName(AppResources.id.tab_icon)}")
            else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
        }
    }

    override fun bind(item: TabItem, position: Int) {
        titleView?.setText(getString(item.nameRes))
        iconView.setImageResource(item.iconSource)
        // The selected state is read from the model on every bind, so a full data refresh redraws
        // the highlight.
        setSelectedState(model.isSelected(item.tabId))
        itemView.setOnClickListener { onTabClick(item, it) }
    }

    private fun onTabClick(item: TabItem, it: View?) {
        // The repository is written before the model handles the click.
        getDxApplication().dataComponent.get(GedikOrderEditorTabsRepository::class.java).lastSelectedTab = item.tabId
        model.onTabClicked(item.tabId)
    }

    private fun setSelectedState(tabSelected: Boolean) {
        badgeView?.setSelected(tabSelected)
        titleView?.setSelected(tabSelected)
        iconView.setSelected(tabSelected)
    }

}
