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
        // The base holder is kept in the field and also returned, alongside the subclass holder
        // built on the same view.
        watchListTableViewHolder = GedikWatchListTableViewHolder(context, view, this)

        return arrayOf(watchListTableViewHolder, OsmanWatchListTableViewHolder(context, view, this))
    }
}
