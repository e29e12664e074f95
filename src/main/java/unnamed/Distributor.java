/*
 * Gives the size of one column from its index and the total column count.
 */
package unnamed;

public interface Distributor {
    int measureColumn(int column, int columnCount);
}
