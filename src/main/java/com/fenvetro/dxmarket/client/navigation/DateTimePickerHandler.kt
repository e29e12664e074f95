/*
 * Shows a date or time picker dialog for a DateTimePickerRequest and returns the picked moment as
 * epoch milliseconds through the request's callback. openTyped hands off to showPicker, which
 * branches on the request's mode, starts the dialog at selectedDate and applies the min and max
 * bounds when they are nonzero. Each listener rebuilds the result from the original selectedDate
 * and overwrites only the fields the user picked, so the other fields keep their original values.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar

class DateTimePickerHandler(private val app: DXMarketApplication) : NavigationHandler<DateTimePickerRequest> {

    override fun getRequestType(): Class<DateTimePickerRequest> = DateTimePickerRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: DateTimePickerRequest) {
        showPicker(activity, request)
    }

    fun showPicker(activity: AppCompatActivity, request: DateTimePickerRequest) {
        // The when covers both NavigationMode values, so dialog is always assigned.
        val dialog = when (request.type) {
            NavigationMode.DATE -> {
                val selectedDate = toCalendar(request.selectedDate)
                // Because the result starts from selectedDate, the time of day is kept: with 5
                // March 14:30 selected, picking 9 April returns 9 April 14:30.
                val dateListener = createDateListener(request.selectedDate, request.callback)
                DatePickerDialog.newInstance(
                    { view, year, month, dayOfMonth -> dateListener(view, year, month, dayOfMonth) },
                    selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    // Zero means no bound, and any other value limits which dates can be picked.
                    if (request.maxDate != 0L) setMaxDate(toCalendar(request.maxDate))
                    if (request.minDate != 0L) setMinDate(toCalendar(request.minDate))
                    if (request.isHighlighted) setVersion(DatePickerDialog.Version.VERSION_1)
                    // The dialog closes when the activity pauses and does not vibrate on
                    // selection.
                    dismissOnPause(true)
                    vibrate(false)
                }
            }
            NavigationMode.TIME -> {
                val selectedTime = toCalendar(request.selectedDate)
                val timeListener = createTimeListener(request.selectedDate, request.callback)
                // The final false turns off 24-hour mode, so the picker shows a 12-hour clock.
                TimePickerDialog.newInstance(
                    { view, hour, minute, second -> timeListener(view, hour, minute, second) },
                    selectedTime.get(Calendar.HOUR_OF_DAY),
                    selectedTime.get(Calendar.MINUTE),
                    selectedTime.get(Calendar.SECOND),
                    false
                ).apply {
                    if (request.maxDate != 0L) {
                        val maxDate = toCalendar(request.maxDate)
                        // A time limit applies only when the bound falls on the same day as
                        // selectedDate; with a max of 5 March 18:00, a 5 March selection caps at
                        // 18:00, while a 6 March selection has no cap.
                        if (maxDate.isSameDay(selectedTime)) setMaxTime(
                            maxDate.get(Calendar.HOUR_OF_DAY),
                            maxDate.get(Calendar.MINUTE),
                            maxDate.get(Calendar.SECOND)
                        )
                    }
                    if (request.minDate != 0L) {
                        val minDate = toCalendar(request.minDate)
                        if (minDate.isSameDay(selectedTime)) setMinTime(
                            minDate.get(Calendar.HOUR_OF_DAY),
                            minDate.get(Calendar.MINUTE),
                            minDate.get(Calendar.SECOND)
                        )
                    }
                    dismissOnPause(true)
                    vibrate(false)
                }
            }
        }
        // Both dialog kinds are shown under the same fragment tag.
        dialog.show(activity.supportFragmentManager, "date_picker")
    }

    /**
     * Compares year and day-of-year, using each calendar's own time zone, which is the default
     * zone here.
     */
    private fun Calendar.isSameDay(other: Calendar): Boolean {
        return get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Uses the default time zone and locale, so every field read and written here is local time.
     */
    private fun toCalendar(long: Long): Calendar = Calendar.getInstance().also {
        it.timeInMillis = long
    }

    /**
     * The month is zero-based, matching the Calendar.MONTH value used to start the dialog, and the
     * hour, minute, second and millisecond come from date.
     */
    private fun createDateListener(date: Long, callback: (Long) -> Unit) = { view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int ->
        val timestamp = toCalendar(date)
        timestamp.set(year, monthOfYear, dayOfMonth)
        callback(timestamp.timeInMillis)
    }

    /**
     * Only the hour and minute are applied, so the second and millisecond keep the values from
     * time.
     */
    private fun createTimeListener(time: Long, callback: (Long) -> Unit) = { view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int ->
        val timestamp = toCalendar(time)
        timestamp.set(Calendar.HOUR_OF_DAY, hourOfDay)
        timestamp.set(Calendar.MINUTE, minute)
        callback(timestamp.timeInMillis)
    }
}
