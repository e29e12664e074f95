/*
 * Sort orders for brokerage aggregation: LOT and VOLUME.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting

enum class BrokerageSortType {
    LOT,
    VOLUME
}
