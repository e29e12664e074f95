/*
 * Keeps the watch list's sort column and direction, caches them in memory and writes every change
 * to the app preferences. Every key comes from getCurrentColumnId, which always returns the
 * UNDEFINED instrument type index, so the cache and the preferences hold a single slot.
 * sortByColumn moves the direction on through toggleSort, and the comparator reads the current
 * state on each comparison. The companion selects an analysis instrument by symbol.
 */
package com.fenvetro.dxmarket.client.ui.quote.table

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmobile.gedik.GedikBaseApplication
import unnamed.ColumnSet
import unnamed.MarketQuote

class WatchListColumnConfig(fixedColumnSizeMultiplier: Double, minNonScrollCount: Int,
                            private val app: GedikBaseApplication) : ColumnSet(fixedColumnSizeMultiplier, minNonScrollCount) {
    data class SortData(val columnId: Int, val sortDirection: SortDirection)

    /**
     * value is the integer stored in preferences; fromValue maps it back, and any value other than
     * -1, 0 or 1 becomes DESCENDING.
     */
    enum class SortDirection(val value: Int) {
        NONE(-1),
        ASCENDING(0),
        DESCENDING(1);

        companion object {
            fun fromValue(value: Int): SortDirection = when (value) {
                -1 -> NONE
                0 -> ASCENDING
                1 -> DESCENDING
                else -> DESCENDING
            }
        }
    }

    /**
     * Loaded from preferences on the first read for the current key, then served from sortCache
     * until resetColumn drops it.
     */
    val columnConfig: SortData
        get() = sortCache.getOrPut(getCurrentColumnId()) { createSortData() }

    private val sortCache = HashMap<Int, SortData>()

    fun getColumnId() = columnConfig.columnId

    fun getCurrentColumnId(): Int {
        // The watch list keeps one column set: GedikWatchListTableDataHolder's single category.
        return InstrumentType.UNDEFINED.index
    }

    private fun setColumnId(columnId: Int) {
        app.preferences.watchlistSortColumn(getCurrentColumnId()).set(columnId)
    }

    fun getSortDirection(): SortDirection = columnConfig.sortDirection

    private fun setSortDirection(sortDirection: SortDirection) =
            saveSortData(SortData(getColumnId(), sortDirection))

    private fun saveSortData(sortData: SortData) {
        sortCache[getCurrentColumnId()] = sortData
        persistSortData(sortData)
    }

    private fun persistSortData(sortData: SortData) {
        setColumnId(sortData.columnId)
        storeSortDirection(sortData.sortDirection)
    }

    private fun storeSortDirection(value: SortDirection) {
        app.preferences.watchlistSortDirection(getCurrentColumnId()).set(value.value)
    }

    fun sortByColumn(columnId: Int) {
        toggleSort(columnId)
    }

    /**
     * Another column always starts ascending; on the same column the order is unsorted, ascending,
     * descending, none, so from unsorted, taps on column 3 give ASCENDING, DESCENDING, NONE, then
     * ASCENDING again.
     */
    private fun toggleSort(columnId: Int) {
        val newDirection =
                when {
                    getColumnId() != columnId -> SortDirection.ASCENDING
                    isSorted().not() -> SortDirection.ASCENDING
                    isAscending() -> SortDirection.DESCENDING
                    else -> SortDirection.NONE
                }
        saveSortData(SortData(columnId, newDirection))
    }

    fun isSorted() = SortDirection.fromValue(app.preferences.watchlistSortDirection(getCurrentColumnId()).get()) != SortDirection.NONE


    /**
     * Keeps the current column and stores the direction NONE.
     */
    fun clearSort() {
        setSortDirection(SortDirection.NONE)
    }

    fun isAscending() = getSortDirection() == SortDirection.ASCENDING

    /**
     * Only the stored column is removed; the stored direction stays, so the next columnConfig read
     * rebuilds SortData from whatever the column preference returns once removed, plus the old
     * direction.
     */
    fun resetColumn() {
        sortCache.remove(getCurrentColumnId())
        app.preferences.watchlistSortColumn(getCurrentColumnId()).remove()
    }

    // The names the watch list table and its view holder use.
    fun isSortingEnabled() = isSorted()

    fun getSortColumn() = getColumnId()

    fun setSortColumn(columnId: Int) = sortByColumn(columnId)

    fun isDescending() = getSortDirection() == SortDirection.DESCENDING

    fun resetSortColumn() = resetColumn()

    fun disableSorting() = clearSort()

    fun getComparator(): Comparator<WatchListRow> =
            object : Comparator<WatchListRow> {
                override fun compare(first: WatchListRow?, second: WatchListRow?): Int {
                    // Null rows count as equal.
                    if (first == null || second == null) {
                        return 0
                    }
                    // Ascending keeps the row's own ordering; any other direction negates it.
                    return if (isAscending()) first.compareByColumn(second, getColumnId())
                    else -first.compareByColumn(second, getColumnId())
                }
            }

    private val storedColumnId: Int
        get() = app.preferences.watchlistSortColumn(getCurrentColumnId()).get()

    private val storedSortDirection: SortDirection
        get() = SortDirection.fromValue(app.preferences.watchlistSortDirection(getCurrentColumnId()).get())

    private fun createSortData() =
            SortData(storedColumnId, storedSortDirection)

    companion object {
        /** The companion as Java callers reach it (WatchListColumnConfig.instance). */
        @JvmField
        val instance = this

        /**
         * A quote table link makes the row the analysis instrument, and the instrument to trade when it is tradable:
         * the row's instrument in the selected watchlist's quotes says whether it is.
         */
        fun show(application: GedikBaseApplication, symbol: String) {
            val repository = application.dataComponent.get(InstrumentRepository::class.java)
            // Each quote of the selected watchlist is cast to MarketQuote; with no selected
            // watchlist or no matching symbol, row is null and the bare symbol is passed instead.
            val row = application.watchlistPresenter.selected?.quotes
                ?.map { (it as MarketQuote).instrument }?.find { it.symbol == symbol }
            if (row != null) repository.onAnalysisInstrumentSelected(row) else repository.onAnalysisInstrumentSelected(symbol)
        }

        fun clearColumnSort(application: GedikBaseApplication, columnId: Int) {
            // The argument is used directly as the preference key, and no instance's sortCache is
            // touched.
            application.preferences.watchlistSortColumn(columnId).remove()
        }
    }

}
