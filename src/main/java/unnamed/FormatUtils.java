/*
 * Static helpers only; the private constructor blocks instances.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

/**
 * Number formatting helpers of the order editor.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /**
     * Formats a decimal value with the given number of decimals, through the instrument's
     * formatter.
     */
    public static String formatValue(long value, int precision, IndexLookup formatter) {
        // The value goes through a double and is rebuilt by DecimalValue, with precision passed
        // for both of its precision arguments, before formatIndex sees it.
        long rounded = DecimalValue.fromDoubleWithPrecision(DecimalValue.toDouble(value), precision, precision);
        return formatter.formatIndex(rounded);
    }
}
