/*
 * Supplies the Calendar that CalendarUtils hands out in place of the device clock.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.Calendar;

/**
 * Source of the current calendar, so the time the app sees can come from somewhere other than the
 * device clock.
 */
public interface CalendarProvider {

    Calendar getCalendar();
}
