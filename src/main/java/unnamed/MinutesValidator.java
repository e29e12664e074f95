/*
 * Applies the MinutesFormat rules to decimal strings, allowing 30 to 1440 minutes in steps of 30.
 */
package unnamed;

public class MinutesValidator implements MinutesFormat {

    @Override
    public boolean isValid(String value) {
        // Non-numeric text throws NumberFormatException, both here and in roundMinutes.
        int minutes = Integer.parseInt(value);

        return minutes >= 30 && minutes <= 1440 && minutes % 30 == 0;
    }

    @Override
    public String roundMinutes(String value, boolean forward) {
        int minutes = Integer.parseInt(value);
        // Starts at 1440, so inputs above a day keep this value.
        int roundedMinutes = 1440;

        if (minutes < 30) {
            roundedMinutes = 30;
        } else if (minutes <= 1440) {
            // Integer division truncates. Example: 95 becomes 90, then 120 when moving forward or
            // 60 when moving backward. 1440 forward and 30 backward stay unchanged.
            roundedMinutes = minutes / 30 * 30;

            if (forward && roundedMinutes < 1440) {
                roundedMinutes += 30;
            } else if (!forward && roundedMinutes > 30) {
                roundedMinutes -= 30;
            }
        }
        return String.valueOf(roundedMinutes);
    }
}
