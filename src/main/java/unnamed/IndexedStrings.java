/*
 * Maps CalendarNames onto two indexed string lists: weekday codes index the first list and month
 * codes the second, unchanged, so each code must be a valid index there.
 */
package unnamed;

/**
 * Two lists of strings read by the same index; as calendar names the first list holds the
 * weekdays, the second the months.
 */
public interface IndexedStrings extends CalendarNames {
    String getFirst(int index);

    String getSecond(int index);

    @Override
    default String getWeekdayName(int weekdayCode) {
        return getFirst(weekdayCode);
    }

    @Override
    default String getMonthName(int monthCode) {
        return getSecond(monthCode);
    }
}
