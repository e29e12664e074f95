/*
 * Gives callers one static entry point for reading the current time as a Calendar.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.Calendar;

public class CalendarUtils {

    /**
     * Static, so one provider is shared by every caller in the process.
     */
    private static CalendarProvider calendarSource;

    /**
     * Uses calendarSource when one is set; otherwise returns a new Calendar in the default time
     * zone and locale.
     */
    public static Calendar getCalendar(){
        return calendarSource!= null? calendarSource.getCalendar() : Calendar.getInstance();
    }
}
