/*
 * Order-status tab row that adds one tab per status filter and writes the selected tab's filter
 * into the shared account data holder. On the update event it reselects the tab matching the
 * holder's current filter. Construction throws if the tabLayout id is missing from the view or is
 * not a TabLayout.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter
import com.fenvetro.dxmarket.client.util.extensions.addOnTabSelectedListener
import com.fenvetro.dxmarket.client.util.extensions.selectTabByTag
import com.google.android.material.tabs.TabLayout
import unnamed.Listener

class OsmanliOrdersFilterTabsViewHolder(context: Context, view: View, listener: Listener?) : SimpleViewHolder(context, view, listener) {

    private val accountDataHolder: GedikAccountDataHolder
    private val tabLayout: TabLayout

    init {
        this.accountDataHolder = dxApplication.getDataComponent()[GedikAccountDataHolder::class.java]

        val tabLayout = view.findViewById<View>(R.id.tabLayout)

        // Only this branch assigns the tabLayout property; the other two branches throw, which
        // lets the val be definitely assigned.
        if (tabLayout is TabLayout) {
            addFilterTabs(tabLayout)
            // The tag set in addFilterTabs is read back here, so every tab must carry an
            // OrderStatusFilter tag or the cast throws.
            tabLayout.addOnTabSelectedListener({ selected ->
                accountDataHolder.orderFilter.setValue(selected.tag as OrderStatusFilter)
            })
            this.tabLayout = tabLayout
        } else if (tabLayout == null) {
            throw RuntimeException("View not found! " + view.context.resources.getResourceName(R.id.tabLayout))
        } else {
            throw RuntimeException("Wrong id. Found: " + tabLayout.javaClass.canonicalName)
        }
    }

    private fun addFilterTabs(layout: TabLayout) {
        // Creates five tabs in this fixed order, each tagged with its filter so that
        // selectTabByTag and the selection listener can map tabs back to filters.
        for (filter in arrayOf(OrderStatusFilter.WORKING, OrderStatusFilter.FILLED, OrderStatusFilter.REJECTED,
                OrderStatusFilter.CANCELLED, OrderStatusFilter.ALL)) {
            val tab = layout.newTab()
            tab.setText(getString(filter.titleResId))
            tab.setTag(filter)
            layout.addTab(tab)
        }
    }

    override fun bindData(item: Any) {
        // Items other than this event string are ignored, so ordinary data binds never change the
        // tab selection.
        if ("UPDATE_TABS" == item) {
            tabLayout.selectTabByTag(accountDataHolder.orderFilter.getValue())
        }
    }

    companion object {
        // Event that makes the tabs reselect the current order filter
        const val EVENT_UPDATE = "UPDATE_TABS"
    }

}
