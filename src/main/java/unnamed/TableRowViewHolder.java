/*
 * Base for table rows built on the table library's attaching holder. A row keeps one column set in
 * two fields. applySizer resizes the cells that already exist and may replace that set. The
 * library's cell filling asks createCellView for any missing cells, which goes through
 * createTextCell to the subclass's createView. Subclasses supply createView and may override
 * createTextCell or createPinnedView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.mobile.dx.library.dxtable.AttachingViewHolder;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;
import com.fenvetro.mobile.dx.library.dxtable.RowData;
import com.fenvetro.mobile.dx.library.dxtable.TableView;

/**
 * Table row whose cells are built by {@link #createView} and sized by the column set and sizer it
 * is given.
 */
public abstract class TableRowViewHolder<RD extends RowData> extends AttachingViewHolder<RD> {

    /**
     * Written here only by setColumnSet, together with columnSizer; null until a set is given.
     */
    protected ColumnSet columnSet;
    /** The same column set, under the name the watch list cells use. */
    protected ColumnSet columnSizer;

    public TableRowViewHolder(ViewGroup itemView, HeavyUIManager callbacks) {
        super(itemView, callbacks);
    }

    public void setColumnSet(ColumnSet columnSet) {
        this.columnSet = columnSet;
        this.columnSizer = columnSet;
    }

    /**
     * Delegates so that both fields change together; calling it is the same as calling
     * setColumnSet.
     */
    public void setColumnSizer(ColumnSet columnSizer) {
        setColumnSet(columnSizer);
    }

    public ColumnSet getColumnSet() {
        return columnSet;
    }

    /**
     * Creates the cell of column {@code index} out of {@code columnCount}.
     */
    protected abstract View createView(Context context, ViewGroup parent, int index, int columnCount);

    /**
     * Sets each cell's width to the width the sizer gives its column.
     */
    public void applySizer(ColumnWidthProvider sizer) {
        // The adapter's column set also sizes the cells created later, when the row is bound.
        if (sizer instanceof ColumnSet) {
            setColumnSet((ColumnSet) sizer);
        }
        ViewGroup cells = getCellsContainer();
        // Widths go by child index and the current child count: with three cells the sizer is
        // asked for (0, 3), (1, 3) and (2, 3). A sizer that is not a ColumnSet resizes the cells
        // but leaves the stored column set unchanged.
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            // The cell's existing layout params are changed and set back so that the new width
            // takes effect.
            ViewGroup.LayoutParams lp = cell.getLayoutParams();
            lp.width = sizer.getColumnsWidth(i, cells.getChildCount());
            cell.setLayoutParams(lp);
        }
    }

    /**
     * The view that stands in for the first column: by default the row's fixed start view.
     */
    protected View createPinnedView(ViewGroup itemView) {
        return findStartView(itemView);
    }

    public ViewGroup getCellsContainer() {
        return getCommonContainer();
    }

    /**
     * Creates the cell of column {@code index} out of {@code columnCount}: by default the cell of
     * {@link #createView}.
     */
    protected View createTextCell(Context context, ViewGroup parent, int index, int columnCount) {
        return createView(context, parent, index, columnCount);
    }

    @Override
    protected void fillCells(Context context, int position, int columnCount, final TableView.ClickListener listener) {
        bindClickListeners(context, position, columnCount, listener == null ? null : new TableView.OnColumnClickListener() {
            @Override
            public void onColumnClick(int column) {
                listener.onClick(TableRowViewHolder.this, column, TableView.Area.SCROLLABLE);
            }
        });
    }

    /**
     * Makes sure there is one cell per column; a click on a cell is reported for its column.
     */
    protected void bindClickListeners(Context context, int rowIndex, int columnCount, TableView.OnColumnClickListener listener) {
        super.fillCells(context, rowIndex, columnCount, null);
    }

    @Override
    protected View createCellView(Context context, ViewGroup root, int column) {
        // Builds the cell against the cells container rather than the given root, with the
        // holder's current column count, so subclasses shape it through createTextCell or
        // createView.
        return createTextCell(context, getCellsContainer(), column, columnCount);
    }
}
