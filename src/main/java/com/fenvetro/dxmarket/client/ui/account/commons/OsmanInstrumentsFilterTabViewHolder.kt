/*
 * Builds a row of tabs, one per OrderTab entry for the application, and tags each tab with that
 * entry's tag. The selected tab is tied to the instrument type kept in GedikAccountDataHolder for
 * the given screen. Init selects the stored type through bindData before attaching the selection
 * listener, so that first selection passes through no listener added here. From then on, each tab
 * the user picks stores its tag as the screen's instrument type.
 */
package com.fenvetro.dxmarket.client.ui.account.commons

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.orders.OrderTab
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.util.extensions.addOnTabSelectedListener
import com.fenvetro.dxmarket.client.util.extensions.selectTabByTag
import com.google.android.material.tabs.TabLayout
import unnamed.AppResources
import unnamed.Listener

/**
 * Tab row that selects the instrument type shown for the account on the given screen.
 */
class OsmanInstrumentsFilterTabViewHolder(
  context: Context,
  view: View,
  listener: Listener,
  private val screen: GedikScreen
) : SimpleViewHolder(context, view, listener) {

  /**
   * Fetched once from the application's dataComponent, and used both to read and to write the
   * screen's instrument type.
   */
  private val accountDataHolder: GedikAccountDataHolder =
    dxApplication.dataComponent.get(GedikAccountDataHolder::class.java)
  private val tabLayout: TabLayout

  /**
   * Throws if filter_tab is missing, naming the resource. Throws if filter_tab is not a TabLayout,
   * naming the class found.
   */
  init {
    val findViewById: View? = view.findViewById(AppResources.id.filter_tab)
    if (findViewById is TabLayout) {
      tabLayout = findViewById
      for (orderTab in OrderTab.tabsFor(dxApplication)) {
        val tab = tabLayout.newTab()
        tab.setText(getString(orderTab.titleRes))
        tab.setTag(orderTab.tag)
        tabLayout.addTab(tab)
      }
      bindData(
        Unit
      )
      // Each tab's tag is cast to InstrumentType, so every OrderTab tag must be an InstrumentType
      // or a selection throws ClassCastException.
      tabLayout.addOnTabSelectedListener { tab ->
        accountDataHolder.setInstrumentType(tab.getTag() as InstrumentType, screen)
      }
    } else if (null == findViewById) {
      throw RuntimeException("View not found! " + view.context.resources.getResourceName(AppResources.id.filter_tab))
    } else {
      throw RuntimeException("Wrong id. Found: " + findViewById::class.java.canonicalName)
    }
  }

  /**
   * Ignores item and selects the tab whose tag equals the holder's stored instrument type for this
   * screen.
   */
  override fun bindData(item: Any) {
    tabLayout.selectTabByTag<InstrumentType>(accountDataHolder.getInstrumentType(screen))
  }
}
