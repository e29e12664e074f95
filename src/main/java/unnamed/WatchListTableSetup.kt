/*
 * Supplies the watch list table holder by looking it up in the application's data component.
 */
package unnamed

import android.content.Context
import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTableDataHolder
import com.fenvetro.dxmarket.client.ui.watchlist.OsmanliWatchListTableDataHolder

class WatchListTableSetup(context: Context) : BaseWatchListTable(context) {

    /**
     * Each read performs a fresh lookup; the result is not cached in a field.
     */
    override val watchListTable: GedikWatchListTableDataHolder
        get() = findWatchListTableHolder()

    protected fun findWatchListTableHolder(): OsmanliWatchListTableDataHolder =
        application.dataComponent.get(OsmanliWatchListTableDataHolder::class.java)
}
