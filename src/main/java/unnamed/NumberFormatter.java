package unnamed;

/**
 * Display text for DecimalValue longs; DefaultNumberFormatter shows a dash for missing values.
 */
public interface NumberFormatter extends IndexLookup {
    String formatOrZero(long number, boolean abbreviate);

    String getDashText();

    String formatGrouped(long number);

    String getDecimalSeparator();

    String formatAbbreviated(long number);
}
