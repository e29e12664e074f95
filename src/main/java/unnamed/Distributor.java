package unnamed;

/**
 * Gives the size of one column out of columnCount columns.
 */
public interface Distributor {
    int valueAt(int column, int columnCount);
}
