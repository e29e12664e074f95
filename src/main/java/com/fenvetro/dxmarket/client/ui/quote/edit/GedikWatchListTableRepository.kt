/*
 * Holds a user-dependent copy of the saved instrument order, plus a flag that stops sorting after
 * the editor reorders items. retire resets both.
 */
package com.fenvetro.dxmarket.client.ui.quote.edit

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository
import unnamed.Instrument2

class GedikWatchListTableRepository(app: DXMarketApplication) : DefaultRepository {
    var disableSortingAfterEditorInstrument: Boolean = false
    /**
     * Private backing list. setSortedList replaces its contents and getSortedList returns a copy,
     * so callers never hold this list itself.
     */
    private val instrumentSortedList: MutableList<Instrument2> = ArrayList()

    override fun init() {
        super.init()
    }

    fun setSortedList(list: List<Instrument2>) {
        instrumentSortedList.clear()
        instrumentSortedList.addAll(list)
    }

    fun getSortedList(): List<Instrument2> {
        return instrumentSortedList.toList()
    }

    override fun isUserDependent() = true

    override fun retire() {
        disableSortingAfterEditorInstrument = false
        instrumentSortedList.clear()
    }
}
