package unnamed;

/**
 * Splits a width into columns: column 0 takes the share total, and the other columns share what is
 * left.
 */
public class ColumnSet implements Distributor, ColumnWidthProvider {
    private final double total;
    private final int count;
    private double lastValue;
    private double remainder;
    private double slope;

    public ColumnSet(double total, int count) {
        this.total = total;
        this.count = count;
    }

    public int getVisibleColumnCount() {
        return this.count;
    }

    /**
     * All values stay 0 until setAvailableWidth has run. Up to count columns split the remainder by
     * columnCount - 1; beyond that every column gets slope. The int cast truncates, so columns can
     * sum to less than the width.
     */
    @Override
    public int measureColumn(int column, int columnCount) {
        final double value;
        if (column == 0) {
            value = this.lastValue;
        } else if (columnCount <= this.getVisibleColumnCount()) {
            value = this.remainder / (double) (columnCount - 1);
        } else {
            value = this.slope;
        }

        return (int) value;
    }

    /**
     * The width of the given column, as {@link #measureColumn} gives it.
     */
    public int getColumnWidth(int column, int columnCount) {
        return measureColumn(column, columnCount);
    }

    // The first column takes the given share of the width, the rest is split among the other columns.
    /**
     * The width of the given column out of columnCount, as {@link #measureColumn} gives it.
     */
    @Override
    public int getColumnsWidth(int column, int columnCount) {
        return measureColumn(column, columnCount);
    }

    public void setAvailableWidth(int rawWidth) {
        double width = (double) rawWidth;
        // Example: total 0.4 and width 1000 give 400 for column 0, a remainder of 600, and a slope
        // of 200 when count is 4.
        this.lastValue = this.total * width;
        this.remainder = width - this.lastValue;
        this.slope = this.remainder / (double) (this.count - 1);
    }
}
