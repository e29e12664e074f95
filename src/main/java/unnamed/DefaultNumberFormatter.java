/*
 * Formats fixed-point DecimalValue longs for display. formatIndex writes the plain number with the
 * configured point text, and formatValue adds group delimiters to it. formatShortValue scales
 * large magnitudes to thousands, millions or billions, keeps one fraction digit only when the
 * first one is nonzero, and lets ScaledSuffixes mark the scale. lookupIndex parses text back;
 * infinite, zero and the raw value 1 print as a dash.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class DefaultNumberFormatter implements NumberFormatter {
    private int fractionDigits = 1;

    private final ScaledSuffixes suffixes;
    private final String groupingSeparator;
    private final String decimalSeparator;

    public DefaultNumberFormatter(ScaledSuffixes suffixes, String groupingSeparator, String decimalSeparator) {
        this.suffixes = suffixes;
        this.groupingSeparator = groupingSeparator;
        this.decimalSeparator = decimalSeparator;
    }

    public DefaultNumberFormatter(ScaledSuffixes suffixes) {
        this(suffixes, ",", ".");
    }

    private static final String dashText = new String(new char[]{'\u2014'});

    /**
     * The first constructor separator is the decimal point text: formatIndex puts it in place of
     * "." and lookupIndex turns it back, and it is also returned as this formatter's name.
     */
    @Override
    public String getName() {
        return groupingSeparator;
    }

    /**
     * The second constructor separator is the text formatValue inserts between digit groups.
     */
    @Override
    public String getGroupDelimiter() {
        return decimalSeparator;
    }

    @Override
    public String getEmptyValue() {
        return dashText;
    }

    @Override
    public String formatIndex(long index) {
        return DecimalValue.format(index).replace(".", groupingSeparator);
    }

    @Override
    public String formatExtended(long number, boolean compact) {
        // With compact set, the raw value 1, which lookupIndex returns on a parse failure, shows
        // as "0" rather than the dash formatValue gives it.
        if (compact && 1 == number) {
            return "0";
        }
        return formatValue(number);
    }

    @Override
    public String formatShortValue(long value) {
        if (DecimalValue.isInfinite(value) || DecimalValue.isZero(value)) {
            return dashText;
        }
        double number = DecimalValue.toDouble(value), scaled;
        String result;
        int digits;
        double abs = Math.abs(number);
        String format;
        // Example: 1,500,000 gives scaled 1.5, whose first fraction digit is 5, so one digit is
        // kept and the formatted 1.5 goes to formatMillions; 2,000,000 gives 2.0 and zero digits.
        if (abs >= 1E09) {
            scaled = number / 1E09;
            digits = computeFractionDigits(scaled);
            format = formatValue(DecimalValue.fromDoubleWithPrecision(scaled, digits, digits));
            result = suffixes.formatBillions(format);
        } else if (abs >= 1E06) {
            scaled = number / 1E06;
            digits = computeFractionDigits(scaled);
            format = formatValue(DecimalValue.fromDoubleWithPrecision(scaled, digits, digits));
            result = suffixes.formatMillions(format);
        } else if (abs >= 1000.0) {
            scaled = number / 1000.0;
            digits = computeFractionDigits(scaled);
            format = formatValue(DecimalValue.fromDoubleWithPrecision(scaled, digits, digits));
            result = suffixes.formatThousands(format);
        } else {
            digits = computeFractionDigits(number);
            result = formatValue(DecimalValue.fromDoubleWithPrecision(number, digits, digits));
        }
        return result;
    }

    /**
     * Only the first fraction digit decides: 2.35 yields fractionDigits, while 2.05 yields 0
     * because floor(0.05 * 10) is 0.
     */
    private int computeFractionDigits(double value) {
        value = Math.abs(value);
        double mod = value - Math.floor(value);
        double digit = Math.floor(mod * 10);
        return digit > 0 ? fractionDigits : 0;
    }

    @Override
    public String formatValue(long value) {
        if (DecimalValue.isInfinite(value) || DecimalValue.isZero(value) || 1 == value) {
            return dashText;
        }
        String text = formatIndex(value);

        int currentIndex;
        // Grouping counts back from the point's position, or from the end when the text has no
        // point.
        if (((currentIndex = text.indexOf(groupingSeparator)) == -1)) {
            currentIndex = text.length();
        }
        String newVal = text;
        double doubleValue = DecimalValue.toDouble(value);
        // insert a separator before every group of three integer digits, right to left
        for (currentIndex -= 3; currentIndex > 0; currentIndex -= 3) {
            // Right-to-left insertion keeps earlier indices valid: with the defaults, 1234567,5
            // becomes 1.234.567,5, and for -123456 index 1 is skipped, giving -123.456 rather than
            // -.123.456.
            if (currentIndex != 1 || !(doubleValue < 0)) {
                newVal = newVal.substring(0, currentIndex)
                        + decimalSeparator
                        + newVal.substring(currentIndex, newVal.length());
            }
        }
        return newVal;
    }

    /**
     * Text is turned into a Java double literal by mapping the point text back to "."; unparsable
     * text returns the raw value 1, which formatValue shows as a dash, and a null string throws
     * from replace.
     */
    @Override
    public long lookupIndex(String current, int precision) {
        try {
            current = current
                    .replace(groupingSeparator, ".");

            double parsedCurrent = Double.parseDouble(current);
            return DecimalValue.fromDoubleWithPrecision(parsedCurrent, precision, precision);
        } catch (NumberFormatException ignored) {
            return 1L;
        }
    }
}
