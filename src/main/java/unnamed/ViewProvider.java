/*
 * Supplies the DataTableView to use.
 */
package unnamed;

public interface ViewProvider {
    DataTableView getView();
}
