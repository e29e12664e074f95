package unnamed;

/**
 * Minute values as strings in half-hour steps between 30 and 1440.
 */
public interface MinutesFormat {

    /**
     * Ensures that the given minutes add up to something sensible.
     * One hour is 60 minutes.
     *
     * Approximation logic:
     * <ul>
     *     <li>if minutes less than 30,
     *     approximate to 30</li>
     *     <li>if minutes are from 30 up to a day, they are rounded down to a multiple of 30
     *     and then moved by 30 minutes forward or backward, staying within 30 and 1440</li>
     *     <li>if more than a day, then minutes get approximated to 1440</li>
     * </ul>
     */
    String roundMinutes(String value, boolean forward);

    /**
     * Checks if minutes are valid: minutes are at least 30,
     * minutes cannot exceed a day = 1440 minutes
     *
     * Validation logic:
     * <ul>
     *     <li>Minutes should not be below 30 minutes</li>
     *     <li>Minutes should not exceed a day = 1440 minutes</li>
     *     <li>Minutes need to be a multiple of 30</li>
     * </ul>
     */
    boolean isValid(String value);
}
