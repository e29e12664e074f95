package com.fenvetro.dxmarket.client.ui.watchlist

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTableViewHolder
import unnamed.BaseWatchListController

/**
 * [BaseController] responsible for showing watch list.
 */
class WatchListViewHolders(context: Context, isFullScreen: Boolean) : BaseWatchListController(context, isFullScreen) {

    override fun createViewHolders(view: View): Array<GenericViewHolder<*>> {
        // The subclass holder is kept in the field and returned as the only holder
        // built on the view.
        watchListTableViewHolder = OsmanWatchListTableViewHolder(context, view, this)

        return arrayOf(watchListTableViewHolder)
    }
}
