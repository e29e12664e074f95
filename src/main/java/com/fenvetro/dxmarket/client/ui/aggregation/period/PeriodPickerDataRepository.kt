/*
 * Holds one picker's start and end dates as observable live data, where zero means no date has
 * been chosen. Retiring the repository resets both dates to zero, and it reports that it depends
 * on the user.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.period

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository
import unnamed.NonNullMutableLiveData

sealed class PeriodPickerDataRepository(application: DXMarketApplication) : DefaultRepository {
    val startDate = NonNullMutableLiveData(0L)
    val endDate = NonNullMutableLiveData(0L)

    override fun retire() {
        startDate.value = 0L
        endDate.value = 0L
    }

    override fun isUserDependent(): Boolean = true
}
