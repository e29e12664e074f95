/*
 * Supplies the watch-list table view holder with an OsmanliWatchListTableDataHolder, obtained from
 * the application's data component, as its data holder.
 */
package com.fenvetro.dxmarket.client.ui.watchlist

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTableDataHolder
import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTableViewHolder
import unnamed.Listener

/**
 * Watch list table view holder.
 */
class OsmanWatchListTableViewHolder(context: Context, view: View, listener: Listener) :
    GedikWatchListTableViewHolder(context, view, listener) {

    /**
     * The narrower return type of buildItems still satisfies the base holder type that the parent
     * expects.
     */
    override fun createDataHolder(): GedikWatchListTableDataHolder = buildItems()

    protected fun buildItems(): OsmanliWatchListTableDataHolder = dxApplication.dataComponent.get(OsmanliWatchListTableDataHolder::class.java)

}
