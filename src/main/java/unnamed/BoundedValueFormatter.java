/*
 * Checks a typed string against a numeric range and returns a message when the value is out of
 * range. resolve parses the string with the formatter at the fixed precision and compares the
 * result with both bounds. Null or empty input gets the alternate name, and each bound case wraps
 * that bound, formatted back to text, in a name from rangeFormat.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class BoundedValueFormatter implements StringResolver {
    private final NumberFormatter source;
    private final int precision;
    private final NameSource rangeFormat;
    private long lowerBound;
    private long upperBound;

    /**
     * The lower bound defaults to 1 and a default formatter is built here; setUpperBound can
     * replace the upper bound later.
     */
    public BoundedValueFormatter(NameSource rangeFormat, int precision, long upperBound) {
        this(new DefaultNumberFormatter(new SuffixFormatter()), precision, rangeFormat, 1L, upperBound);
    }

    public BoundedValueFormatter(NumberFormatter source, int precision,
                                 NameSource rangeFormat, long lowerBound, long upperBound) {
        this.source = source;
        this.precision = precision;
        this.rangeFormat = rangeFormat;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public String resolve(String value) {
        if (value == null || value.length() == 0) {
            return rangeFormat.getAlternateName();
        }
        long numericValue = source.lookupIndex(value, precision);
        // Both bounds are inclusive and the lower check runs first, so a value equal to lowerBound
        // takes this branch even if it is also at or above upperBound.
        if (DecimalValue.compare(numericValue, lowerBound) <= 0) {
            return rangeFormat.resolveName(source.formatIndex(lowerBound));
        } else if (DecimalValue.compare(numericValue, upperBound) >= 0) {
            return rangeFormat.resolveAlternate(source.formatIndex(upperBound));
        }
        // Strictly between the bounds there is no message.
        return null;
    }

    public void setUpperBound(long upperBound) {
        this.upperBound = upperBound;
    }
}
