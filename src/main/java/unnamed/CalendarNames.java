/*
 * Maps zero-based weekday and month codes to display names for time labels.
 */
package unnamed;

public interface CalendarNames {
   public String getWeekdayName(int weekdayCode);
   public String getMonthName(int monthCode);
}
