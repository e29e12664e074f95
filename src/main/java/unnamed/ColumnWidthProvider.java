package unnamed;

/**
 * Gives the width in pixels that table columns take.
 */
public interface ColumnWidthProvider {

    /**
     * The width of column {@code column} out of {@code columnCount} columns (as Distributor.valueAt).
     */
    int getColumnsWidth(int column, int columnCount);
}
