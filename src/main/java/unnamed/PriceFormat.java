/*
 * Formats encoded decimals as text, and parses text back at a requested precision, through
 * DecimalValue.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

/**
 * A simple formatter for the {@code com.fenvetro.mobtr.api.DecimalValue} data type.
 */
public class PriceFormat implements IndexLookup, SizeFormat {
    @Override
    public String formatIndex(long idx) {
        return DecimalValue.format(idx);
    }

    @Override
    public String formatSize(long size) {
        return DecimalValue.format(size);
    }

    @Override
    public long lookupIndex(String pattern, int precision) {
        try {
            double val = Double.parseDouble(pattern);
            // Scale and precision both take the caller's precision; for example "1.5" is encoded
            // at precision 2.
            return DecimalValue.fromDoubleWithPrecision(val, precision, precision);
        } catch (NumberFormatException e) {
            // Text that Double.parseDouble rejects returns 1 instead of throwing. A null argument
            // still throws NullPointerException.
            return 1;
        }
    }

    @Override
    public String getName() {
        return ".";
    }
}
