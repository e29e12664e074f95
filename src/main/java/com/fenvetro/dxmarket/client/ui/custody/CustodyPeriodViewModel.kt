/*
 * A period picker model that writes the chosen start and end timestamps into a CustodyLiveObject
 * and refreshes it after each change. liveObject is lateinit, so it must be assigned before any
 * save or getPeriod call, or access throws.
 */
package com.fenvetro.dxmarket.client.ui.custody

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.period.PeriodPickerViewModel
import unnamed.CustodyLiveObject
import unnamed.CustodyResponse

abstract class CustodyPeriodViewModel(app: DXMarketApplication) : PeriodPickerViewModel(app) {

    lateinit var liveObject: CustodyLiveObject

    override fun saveStartDate(timestamp: Long) {
        liveObject.setStartTimestamp(timestamp)
        liveObject.refresh()
    }

    override fun saveEndDate(timestamp: Long) {
        liveObject.setEndTimestamp(timestamp)
        liveObject.refresh()
    }

    override fun saveDateRange(start: Long, end: Long) {
        // Both bounds are set before a single refresh, so no request runs with only one side
        // updated.
        liveObject.apply {
            setStartTimestamp(start)
            setEndTimestamp(end)
            refresh()
        }
    }

    override fun getPeriod(): Long {
        // The current record must be a CustodyResponse or the cast throws; its minStartTimestamp
        // is the result.
        val end = liveObject.getRecord() as CustodyResponse
        return end.minStartTimestamp
    }
}
