/*
 * Holds the picker state. It keeps the localized short month names, a fixed list of selectable
 * years, the selected month and year as LiveData, and trigger events for confirm and cancel. Month
 * values are Calendar.MONTH indexes, with 0 for the first month, and they also index
 * shortMonthNames.
 */
package com.fenvetro.dxmarket.client.ui.month.picker

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmarket.client.util.extensions.getLocale
import unnamed.NonNullMutableLiveData
import unnamed.TriggerLiveData
import java.text.DateFormatSymbols
import java.util.Calendar

class MonthPickerModel(
	app: Application,
	context: Context,
	previousSelectedYear: Int,
	previousSelectedMonth: Int
) : AndroidViewModel(app) {

	val shortMonthNames = DateFormatSymbols(context.getLocale()).shortMonths.toList()
	val years: List<Int>

	val selectedMonth = NonNullMutableLiveData(previousSelectedMonth)
	val selectedYear = NonNullMutableLiveData(previousSelectedYear)

	val confirmEvent = TriggerLiveData()
	val cancelEvent = TriggerLiveData()

	init {
		val calendar = Calendar.getInstance().also {
			it.timeInMillis = System.currentTimeMillis()
		}
		val currentYear: Int = calendar.get(Calendar.YEAR)
		// Builds eleven years in descending order: if the current year is Y, the list is Y, Y-1
		// and so on down to Y-10.
		years = (currentYear downTo currentYear - 10).toList()
	}

	/**
	 * Only the date changes, so the result is the first of the selected month at the current time
	 * of day, in the default time zone.
	 */
	val selectedTimeMillis: Long
		get() = Calendar.getInstance().run {
			// The first day, so today's 29th to 31st cannot overflow a shorter month into the next.
			set(Calendar.DAY_OF_MONTH, 1)
			set(Calendar.YEAR, selectedYear.value)
			set(Calendar.MONTH, selectedMonth.value)
			timeInMillis
		}

	fun confirm() {
		confirmEvent.fire()
	}

	fun cancel() {
		cancelEvent.fire()
	}

	fun selectMonth(monthNumber: Int) {
		selectedMonth.value = monthNumber
	}

	fun selectYear(year: Int) {
		selectedYear.value = year
	}

	fun getShortMonthName(monthNumber: Int): String =
		shortMonthNames[monthNumber]
}
