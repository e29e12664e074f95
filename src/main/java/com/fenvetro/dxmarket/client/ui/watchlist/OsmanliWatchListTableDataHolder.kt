/*
 * Defines the watch-list column sets. The default checked columns and the available columns both
 * come from one builder, which adds the same fourteen columns in a fixed order. Only for the
 * available set does it append two more. The instrument type argument is never read, so every type
 * gets identical columns.
 */
package com.fenvetro.dxmarket.client.ui.watchlist

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTableDataHolder
import unnamed.BlotterColumn

class OsmanliWatchListTableDataHolder(application: DXMarketApplication) :
    GedikWatchListTableDataHolder(application) {

    override fun getDefaultCheckedAvailableItems(instrumentType: InstrumentType?): MutableList<BlotterColumn> {
        return getColumnList(false)
    }

    override fun getAvailableItems(instrumentType: InstrumentType?): MutableList<BlotterColumn> {
        return getColumnList(true)
    }

    override fun restoreDefaults() {
        // Restoring defaults reapplies the fourteen-column list, so NET_CHANGE and EQUITY_GROUP
        // stay available but unchecked.
        applyColumnsList(getDefaultCheckedAvailableItems(null))
    }

    private fun getColumnList(isAvailable: Boolean): ArrayList<BlotterColumn> {
        val columnList = ArrayList<BlotterColumn>()
        columnList.add(BlotterColumn.WATCH_LIST_SYMBOL)
        columnList.add(BlotterColumn.LAST)
        columnList.add(BlotterColumn.PERCENT_CHANGE)
        columnList.add(BlotterColumn.VOLUME_DAY_TURNOVER)
        columnList.add(BlotterColumn.TIME)
        columnList.add(BlotterColumn.BID)
        columnList.add(BlotterColumn.ASK)
        columnList.add(BlotterColumn.OPEN)
        columnList.add(BlotterColumn.CLOSE)
        columnList.add(BlotterColumn.HIGH)
        columnList.add(BlotterColumn.LOW)
        columnList.add(BlotterColumn.CELLING)
        columnList.add(BlotterColumn.FLOOR)
        columnList.add(BlotterColumn.WATCH_LIST_VOLUME)

        // The available set is a superset of the defaults: false yields 14 columns, and true
        // yields 16, with the extra two at the end.
        if (isAvailable){
            columnList.add(BlotterColumn.NET_CHANGE)
            columnList.add(BlotterColumn.EQUITY_GROUP)
        }

        return columnList
    }
}
