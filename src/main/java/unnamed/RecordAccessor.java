/*
 * Gives read access to a single item by row position.
 */
package unnamed;

public interface RecordAccessor {

    public Object getItem(RowPosition position);
}
