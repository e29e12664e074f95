/*
 * Carries newly arrived trade rows and whether they replace the table's current rows.
 */
package com.fenvetro.dxmarket.client.ui.tas

import unnamed.TimeAndSaleTO

data class TimeAndSalesData(
    val newItems: List<TimeAndSaleTO>,
    val isFullRefresh: Boolean = false
)
