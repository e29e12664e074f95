/*
 * Declares a cancellable table view that maps model indices to rows, returns items by position,
 * and merges, removes or replaces batches of items.
 */
package unnamed;

public interface DataTableView extends Cancellable {

    int getRowIndex(int modelIndex);

    Object getItemAt(RowPosition pos);

    void refresh();

    public void setListener(ListUpdateListener listener);

    void mergeItems(ArrayFilterList items);

    void removeItems(ArrayFilterList items);

    void replaceItems(ArrayFilterList items);

}
