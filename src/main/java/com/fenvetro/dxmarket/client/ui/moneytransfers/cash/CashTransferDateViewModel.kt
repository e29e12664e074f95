/*
 * Works out the date offered for a cash transfer and lets the user edit it. Strict mode on the
 * model is turned off when the model is built. createCalendar reads the clock twice: once for the
 * current moment, and once for a 13:30 cutoff on the same day. Any moment after the cutoff is
 * moved to the next weekday.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import android.app.Application
import com.fenvetro.dxmarket.client.util.ClockProvider
import java.util.Calendar

class CashTransferDateViewModel(app: Application) : CashTransferViewModel(app) {

    init {
        model.setStrictMode(false)
    }

    override fun isEditable(): Boolean = true

    /**
     * After 13:30 the next working day is used instead of today.
     */
    override fun createCalendar() = ClockProvider.now().run {
        val createdCalendar = this

        val cutoffCalendar = ClockProvider.now().apply {
            set(Calendar.HOUR_OF_DAY, 13)
            set(Calendar.MINUTE, 30)
        }

        if (createdCalendar.after(cutoffCalendar)) {
            nextWorkday()
        } else {
            createdCalendar
        }
    }

    /**
     * Returns the next working day after today, skipping Saturdays and Sundays.
     */
    private fun nextWorkday(): Calendar = ClockProvider.now().apply {
        // do-while always moves at least one day forward. For example, a Friday gives Saturday,
        // then Sunday, both skipped, and stops on Monday.
        do {
            add(Calendar.DAY_OF_MONTH, 1)
            val dayOfWeek = get(Calendar.DAY_OF_WEEK)
        } while (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY)
    }

    companion object
}
