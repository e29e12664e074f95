/*
 * Treats a null entry at the end of the item list as a loading row.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.content.Context
import unnamed.BaseListAdapter

abstract class PaginatedListAdapter<T>(context: Context) : BaseListAdapter<T?>(context) {
    companion object {
        const val LOADING_VIEW_TYPE = -100
    }

    fun showLoadingItem() {
        // Skipped on an empty list or when the last item is already null, so repeated calls add
        // only one loading row.
        if (listDataContainer.itemList.size > 0 && listDataContainer.itemList.last() != null) {
            listDataContainer.itemList.add(null)
            notifyItemInserted(listDataContainer.itemList.size - 1)
        }
    }

    fun isLoading(): Boolean {
        return listDataContainer.itemList.size > 0 && listDataContainer.itemList.last() == null
    }
}
