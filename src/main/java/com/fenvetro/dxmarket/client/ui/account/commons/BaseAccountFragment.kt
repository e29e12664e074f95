/*
 * Base for account fragments that puts a filter action (item id 521) in the options menu and
 * passes its taps to onFilterSelected. The views map is emptied whenever the fragment's view is
 * destroyed.
 */
package com.fenvetro.dxmarket.client.ui.account.commons

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.fenvetro.dxmarket.client.platform.BaseTitledFragment
import unnamed.AppResources

abstract class BaseAccountFragment : BaseTitledFragment() {

  /**
   * Insertion-ordered map, and both keys and values may be null. clearViews empties it.
   */
  val views: MutableMap<Int?, View?> = LinkedHashMap()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call the fragment never takes part in the options menu, and the filter action
    // is never added.
    setHasOptionsMenu(true)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)

    // The menu may be prepared more than once, so the findItem check keeps a second filter item
    // from being added.
    if (!isOptionsMenuHidden() && menu.findItem(521) == null) {
      // 521 is the id of the filter action
      menu.add(0, 521, 0, "")
        .setIcon(AppResources.drawable.ic_filter)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == 521) {
      onFilterSelected()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun clearViews() {
    views.clear()
  }

  protected abstract fun onFilterSelected()
  override fun onDestroyView() {
    super.onDestroyView()
    clearViews()
  }

}
