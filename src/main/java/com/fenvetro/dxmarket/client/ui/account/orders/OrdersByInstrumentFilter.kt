/*
 * Gathers orders for an instrument type by looking up each of the type's instrument filters in a
 * bucket map and joining the lists found into one.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.mobtr.api.ElementList
import unnamed.HashBucketMap

class OrdersByInstrumentFilter {

    companion object {

        /**
         * Keeps filter order; filters with no bucket are skipped, an empty filter gives an empty
         * list, and a repeated filter adds its bucket twice.
         */
        private fun collectOrders(dataByInstrumentFilter: HashBucketMap, instrumentFilter: ElementList): ElementList {
            val result = ElementList()
            for (item in instrumentFilter) {
                val itemData = dataByInstrumentFilter.get(item)
                if (itemData != null) {
                    result.addAll(itemData as ElementList)
                }
            }
            return result
        }

        fun collectOrders(dataByInstrumentFilter: HashBucketMap, instrumentType: InstrumentType): ElementList {
            val instrumentFilter = instrumentType.instrumentFilters
            return collectOrders(dataByInstrumentFilter, instrumentFilter)
        }
    }

}
