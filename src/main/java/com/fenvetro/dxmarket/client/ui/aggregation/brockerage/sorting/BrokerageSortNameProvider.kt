/*
 * Maps each BrokerageSortType to its label string resource. The when covers both enum values with
 * no else, so a new value fails compilation here.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting

import unnamed.R

class BrokerageSortNameProvider {

    fun getNameResId(type: BrokerageSortType): Int {
        return when (type) {
            BrokerageSortType.VOLUME -> R.string.brockerage_aggregation_sort_volume
            BrokerageSortType.LOT -> R.string.brockerage_aggregation_sort_lot
        }
    }

}
