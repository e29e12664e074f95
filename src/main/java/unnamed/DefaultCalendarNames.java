/*
 * Reads DateFormatSymbols for the current default locale on every call, so a locale change shows
 * at once.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Short weekday and month names of the default locale.
 */
public class DefaultCalendarNames implements CalendarNames {

    /**
     * DateFormatSymbols numbers weekdays from Calendar.SUNDAY (1), so code 0 (Sunday) is at index 1.
     */
    public String getWeekdayName(int weekdayCode) {
        return DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays()[weekdayCode + 1];
    }

    public String getMonthName(int monthCode) {
        // Month codes are zero-based like Calendar.JANUARY, so no shift is applied here.
        return DateFormatSymbols.getInstance(Locale.getDefault()).getShortMonths()[monthCode];
    }
}
