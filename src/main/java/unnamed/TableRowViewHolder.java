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

    protected ColumnSet columnSet;
    private int columnCount;

    public TableRowViewHolder(ViewGroup itemView, HeavyUIManager callbacks) {
        super(itemView, callbacks);
    }

    public void setColumnSet(ColumnSet columnSet) {
        this.columnSet = columnSet;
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
        ViewGroup cells = getCellsContainer();
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            ViewGroup.LayoutParams lp = cell.getLayoutParams();
            lp.width = sizer.getColumnsWidth(i, i + 1);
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

    @Override
    protected void fillCells(Context context, int position, int columnCount, TableView.ClickListener listener) {
        this.columnCount = columnCount;
        super.fillCells(context, position, columnCount, listener);
    }

    @Override
    protected View createCellView(Context context, ViewGroup root, int column) {
        return createView(context, getCellsContainer(), column, columnCount);
    }
}
