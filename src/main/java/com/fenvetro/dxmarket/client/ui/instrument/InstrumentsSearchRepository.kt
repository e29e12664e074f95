/*
 * Holds the current list of instruments from a search, changed in place through replace, add and
 * remove calls. It has no setup of its own, and retire empties the list.
 */
package com.fenvetro.dxmarket.client.ui.instrument

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import unnamed.Instrument2

class InstrumentsSearchRepository(app: DXMarketApplication) : DataListener {

    private val instruments = ArrayList<Instrument2>()

    /**
     * This returns the backing list itself, so changes the caller makes show up in the repository.
     */
    fun getInstruments(): ArrayList<Instrument2> {
        return instruments
    }

    fun clear() {
        instruments.clear()
    }

    /**
     * This checks by symbol with a linear scan, and it is false for an empty list.
     */
    fun contains(symbol: String): Boolean = instruments.any { it.getSymbol() == symbol }

    /**
     * The list is cleared first, so the contents are replaced rather than merged.
     */
    fun updateList(newList: List<Instrument2>) {
        instruments.clear()
        instruments.addAll(newList)
    }

    fun addInstrument(instrument: Instrument2) {
        instruments.add(instrument)
    }

    /**
     * Only the first equal element is removed, and an instrument that is not present is ignored.
     */
    fun removeInstrument(instrument: Instrument2) {
        instruments.remove(instrument)
    }

    override fun retire() {
        instruments.clear()
    }

    override fun init() {

    }

    override fun isUserDependent(): Boolean = true
}
