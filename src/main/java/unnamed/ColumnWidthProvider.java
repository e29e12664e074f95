package unnamed;

/**
 * Gives the width in pixels that table columns take.
 */
public interface ColumnWidthProvider {

    /**
     * The combined width of the columns from {@code fromColumn} (inclusive) to {@code toColumn}
     * (exclusive).
     */
    int getColumnsWidth(int fromColumn, int toColumn);
}
