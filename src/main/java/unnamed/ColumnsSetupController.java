/*
 * Controller for a column setup screen. It builds a list of ColumnItem entries from the subclass's
 * available and selected columns and pushes that list to components when the screen is shown or
 * reloaded. A ColumnsEvent handled through the private visitor replaces the stored list and clears
 * the busy state, which onHide sets again. Subclasses supply the column sources, the busy
 * indicator and the source refresh.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ColumnsSetupController extends DetailsController {

    private final Visitor itemsListener = new BaseVisitor() {

        @Override
        public boolean visit(ColumnsEvent event) {
            List<ColumnItem> columns = event.getItems();
            setColumns(columns);
            setBusy(false);
            return true;
        }
    };

    private List<ColumnItem> columns;

    public ColumnsSetupController(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Visitable visitable) {
        // The columns visitor is tried first, and an event falls through to the parent's handling
        // only when the visitor declines it.
        return visitable.accept(itemsListener) || super.handle(visitable);
    }

    protected List<ColumnItem> getColumns() {
        return columns;
    }

    protected List<BlotterColumn> getCheckedItems() {
        List<BlotterColumn> result = new ArrayList<>();
        // Before any list is built or received, columns is null and the result is an empty list.
        if (getColumns() != null) {
            for (ColumnItem item : getColumns()) {
                if (item.isChecked())
                    result.add(item.getColumn());
            }
        }
        return result;
    }

    protected void setColumns(List<ColumnItem> columns) {
        this.columns = columns;
    }

    @Override
    protected void onShow() {
        super.onShow();
        notifyComponents(buildColumns());
    }

    @Override
    protected void onHide() {
        super.onHide();
        setBusy(true);
    }

    public void reloadColumns() {
        refreshSource();
        notifyComponents(buildColumns());
    }

    /**
     * Every available column becomes checked, and a selected column missing from the available
     * list is appended unchecked. Example: available [A, B] and selected [B, C] give A checked, B
     * checked, C unchecked.
     */
    protected List<ColumnItem> buildColumns() {
        List<BlotterColumn> availableColumns = getAvailableColumns();
        List<BlotterColumn> selectedColumns = getSelectedColumns();
        List<ColumnItem> result = new ArrayList<>(selectedColumns.size());
        for (BlotterColumn column : availableColumns) {
            result.add(new ColumnItem(column, true));
        }

        for (BlotterColumn column : selectedColumns) {
            if (!availableColumns.contains(column))
                result.add(new ColumnItem(column, false));
        }
        setColumns(result);
        return result;
    }

    protected abstract void setBusy(boolean isBusy);

    protected abstract List<BlotterColumn> getAvailableColumns();

    protected abstract List<BlotterColumn> getSelectedColumns();

    protected abstract void refreshSource();
}
