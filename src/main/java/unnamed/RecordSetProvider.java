/*
 * Supplies views that share one comparator; each getView call builds a new, empty RecordSet.
 */
package unnamed;

public class RecordSetProvider implements ViewProvider {
    private final DiffComparator comparator;

    public RecordSetProvider(DiffComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public DataTableView getView() {
        return new RecordSet(comparator);
    }
}
