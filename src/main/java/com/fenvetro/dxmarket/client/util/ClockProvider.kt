/*
 * Returns, on each call, a new Calendar in the default zone and locale set to the current system
 * time.
 */
package com.fenvetro.dxmarket.client.util

import java.util.Calendar

object ClockProvider {

    fun now(): Calendar {
        val calendar: Calendar =  Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        return calendar
    }
}
