package unnamed;

/**
 * Math helpers for double approximations of decimal values.
 * Includes rounding to a step, like
 * {@link #roundToStep(double, double) round}, {@link #ceilToStep(double, double) ceil} and {@link #floorToStep(double, double) floor},
 * and {@link #compareWithTolerance(double, double, double) tolerant comparison}
 * taking into account inherent approximation errors of doubles.
 * All the rounding functions use the {@link #DE2 tolerance} to avoid round-off errors.
 */
public class DecimalMath {

    /**
     * Tolerance absorbing round-off errors of double approximations of decimals.
     */
    private static final double DE2 = 0.5E-7;

    /**
     * Holds 10^0 through 10^14; index 14 is the 15-digit limit used by roundSignificant.
     */
    private static final long[] powersOfTen = new long[15];
    private static final double[] doublePowersOfTen = new double[] {
        1, 10, 100, 1000, 10000, 100000, 1000000, 10000000
    };

    static {
        powersOfTen[0] = 1;
        for (int i = 1; i < powersOfTen.length; i++)
            powersOfTen[i] = powersOfTen[i - 1] * 10;
    }

    /**
     * Checks whether the value equals zero within the {@link #DE2 tolerance}.
     *
     * @param value the value to check.
     * @return true if the value is zero within the tolerance.
     */
    public static boolean isZero(double value) {
        return compareWithTolerance(value, 0, DE2) == 0;
    }

    /**
     * Compares two doubles with the given tolerance.
     *
     * @param value first value to compare
     * @param other second value to compare
     * @param tollerance Error match
     * @return -1 if first is less than second. 0 if first equals second. 1 if first is greater than second.
     */
    public static int compareWithTolerance(double value, double other, double tollerance) {
        if (value > other + tollerance)
            return 1;
        if (value < other - tollerance)
            return -1;
        // Values within tolerance compare equal; a NaN, which fails both comparisons, sorts above
        // any number, and two NaNs are equal.
        return (Double.isNaN(value) ? 1 : 0) - (Double.isNaN(other) ? 1 : 0);
    }

    /**
     * Rounds double value to the nearest step value.
     * @param value Value to round
     * @param step Step
     * @return Rounded value
     */
    public static double roundToStep(double value, double step) {
        if (Double.isInfinite(value) || Double.isNaN(value))
            return value;
        if (isZero(value))
            return 0;
        // Nudges the value away from zero so that halves stored slightly low still round outward.
        if (value > 0)
            value += DE2;
        else if (value < 0)
            value -= DE2;
        value = roundSignificant(Math.round(value / step) * step);
        return value;
    }

    /**
     * Rounds double value up to the nearest step value.
     * @param value Value to round up
     * @param step Step
     * @return Rounded up value
     */
    public static double ceilToStep(double value, double step) {
        if (Double.isInfinite(value) || Double.isNaN(value))
            return value;
        if (isZero(value))
            return 0;
        // Ceiling is the mirror of floor: ceil(2.1, 1) = -floor(-2.1, 1) = 3.
        value = -floorToStep(-value, step);
        return value;
    }

    /**
     * Rounds double value down to the nearest step value.
     * @param value Value to round down
     * @param step Step
     * @return Rounded down value
     */
    public static double floorToStep(double value, double step) {
        if (Double.isInfinite(value) || Double.isNaN(value))
            return value;
        if (isZero(value))
            return 0;
        if (value < 0) {
            // Negative values need Math.floor, because the long cast below truncates toward zero.
            value = roundSignificant(Math.floor((value + DE2) / step) * step);
        } else {
            // The cast truncates toward zero, which equals floor for non-negative values.
            value = roundSignificant((long) ((value + DE2) / step) * step);
        }
        return value;
    }

    /**
     * Round the value to get rid of typical errors of floating point representations of small decimal numbers.
     * <p>
     * This method rounds the value to its 14 most significant digits; NaN and integral values are returned as is,
     * values too large for that are rounded to the nearest integer.
     *
     * @param value value to rounds.
     * @return rounded value.
     */
    public static double roundSignificant(double value) {
        if (Double.isNaN(value) || value == Math.floor(value))
            return value;
        double sign = signum(value);
        double abs = Math.abs(value);
        // Starts at the scale that leaves 14 integer digits, for example abs = 123.456 gives log10
        // of 2 and a scale of 11.
        for (int tryScale = Math.min(14, 13 - (int) Math.floor(Math.log10(abs))); tryScale >= 0; tryScale--) {
            long check = (long) (powersOfTen[tryScale] * abs + 0.5);
            // Takes the first scale whose scaled value fits in 14 digits, lowering the scale when
            // rounding carries over.
            if (check < powersOfTen[14])
                return sign * check / powersOfTen[tryScale];
        }
        // Reached when no scale fits, which means the value is too large for 14 significant
        // digits.
        return Math.round(value);
    }

    /**
     * Returns the signum function of the argument; zeros and NaN are returned as is.
     *
     * @param value a double value to signum
     * @return a {@code value} signum
     */
    public static double signum(double value) {
        return
            value == 0 || value != value ? value : // 0, +/-0, or NaN
            value > 0 ? 1 : -1; // +/-Infinity or other not NaN
    }
}
