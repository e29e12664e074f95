/*
 * Handles date-range selection for a period picker. Start and end dates live in a repository
 * chosen by the subclass, the date pickers open through the app navigator, and chosen days are
 * snapped to their first or last second. Each change is passed to the subclass save methods, which
 * persist it.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.period

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.NavigationMode
import com.fenvetro.dxmarket.client.navigation.DateTimePickerRequest
import java.util.Calendar
import unnamed.NonNullMutableLiveData
import unnamed.ScreenModel

abstract class PeriodPickerViewModel(app: DXMarketApplication) : ScreenModel(app) {

    protected abstract fun saveStartDate(date: Long)
    protected abstract fun saveEndDate(date: Long)
    protected abstract fun saveDateRange(startDate: Long, endDate: Long)

    abstract val dataRepository: PeriodPickerDataRepository
    abstract fun getPeriod(): Long

    val startDate: NonNullMutableLiveData<Long>
        get() = dataRepository.startDate

    val endDate: NonNullMutableLiveData<Long>
        get() = dataRepository.endDate

    fun pickStartDate() {
        // Passes the end date, getPeriod and the current start, filling the same slots the end
        // picker fills with the current time, the start date and the current end.
        app.navigator.navigate(
            DateTimePickerRequest(
                NavigationMode.DATE,
                endDate.value,
                getPeriod(),
                startDate.value
            ) {
                // The picked value has its hour, minute and second set to zero before it is stored
                // and saved, e.g. 14:30:15 becomes 00:00:00 that day.
                startDate.value = it.getStartOfDay()
                saveStartDate(startDate.value)
            }
        )
    }

    fun pickEndDate() {
        app.navigator.navigate(DateTimePickerRequest(NavigationMode.DATE, System.currentTimeMillis(), startDate.value, endDate.value) {
            // The picked value is moved to 23:59:59 of its day before it is stored and saved.
            endDate.value = it.getEndOfDay()
            saveEndDate(endDate.value)
        }
        )
    }

    // Falls back to today's range when no period has been chosen yet
    fun ensureDefaultRange() {
        val now = System.currentTimeMillis()
        // A zero in either date counts as unset and both are replaced, so a start chosen without
        // an end is discarded as well.
        if (startDate.value == 0L || endDate.value == 0L) {
            startDate.value = now.getStartOfDay()
            endDate.value = now.getEndOfDay()
        }

        // Runs even when nothing changed, so every resume resubmits the current range to the
        // subclass store.
        saveDateRange(startDate.value, endDate.value)
    }

    private fun Long.getStartOfDay(): Long {
        // Calendar.getInstance uses the default time zone, so the result is the start of the local
        // day. Milliseconds are not changed and carry over from the input.
        val cal = Calendar.getInstance().apply {
            timeInMillis = this@getStartOfDay
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        return cal.timeInMillis
    }

    private fun Long.getEndOfDay(): Long {
        // Sets 23:59:59 on the same local day, e.g. 09:00 becomes 23:59:59; milliseconds carry
        // over from the input.
        val cal = Calendar.getInstance().apply {
            timeInMillis = this@getEndOfDay
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        return cal.timeInMillis
    }
}
