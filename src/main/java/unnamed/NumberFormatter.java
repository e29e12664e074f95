/*
 * Display formatting built on IndexLookup: full, shortened and empty-value text, plus the group
 * delimiter.
 */
package unnamed;

public interface NumberFormatter extends IndexLookup {
    String formatExtended(long number, boolean abbreviate);

    String getEmptyValue();

    String formatValue(long number);

    String getGroupDelimiter();

    String formatShortValue(long number);
}
