/*
 * Helpers for numeric text entry: a regex that validates typed decimals, and formatting of the
 * last accepted value with a zero fallback.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class NumberFormatUtil {

    /**
     * With name "," and maxPrecision 2 the pattern is ^[+]?[0-9]{0,8}(\,[0-9]{0,2})?$, which
     * accepts 12345678,99, a lone + and empty text; the backslash makes a "." name match
     * literally.
     */
    public static String decimalPattern(IndexLookup lookup, int maxPrecision) {
        return "^[+]?[0-9]{0,8}"
                + '(' + '\\' + lookup.getName()
                + "[0-9]{0,"
                + maxPrecision
                + "})?" + '$';
    }

    public static String formatValid(long lastValidIndex, int validPrecision,
                                     IndexLookup lookup) {
        if (DecimalValue.isZero(lastValidIndex) ||
                DecimalValue.isInfinite(lastValidIndex) ||
                DecimalValue.signum(lastValidIndex) < 0) {
            return lookup.formatIndex(DecimalValue.fromDoubleWithPrecision(0,
                    validPrecision, validPrecision));
        }
        return lookup.formatIndex(lastValidIndex);
    }
}
