/*
 * A row view holder that builds one cell view per column through newViewForColumn, which also
 * receives the column count, and blocks the inherited createCellView. fillCells rebuilds the row
 * only when the child count does not match. It then clears the shared container and attaches a
 * fresh view for each column in index order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.mobile.dx.library.dxtable.AttachingViewHolder;
import com.fenvetro.mobile.dx.library.dxtable.RowData;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;
import com.fenvetro.mobile.dx.library.dxtable.TableView;

public abstract class AbstractColumnTableView<RD extends RowData> extends AttachingViewHolder<RD> {

    protected Distributor distributor;

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public AbstractColumnTableView(ViewGroup parentGroup, HeavyUIManager heavyUIManager) {
        super(parentGroup, heavyUIManager);
    }

    @Override
    protected void fillCells(Context context, int position, int columnCount, TableView.ClickListener positionListener) {
        // The check compares against columnCount - 1; when the counts match, the existing cell
        // views stay in place.
        if (getCommonContainer().getChildCount() != columnCount - 1) {
            getCommonContainer().removeAllViews();
            for (int column = 0; column < columnCount; column++) {
                attachCell(column, newViewForColumn(context, getParentGroup(), column, columnCount), getCommonContainer());
            }
        }
    }

    @Override
    protected final View createCellView(Context context, ViewGroup root, int column) {
        // Final and throwing, so no subclass can create cells through the single-column path.
        throw new RuntimeException("Use newViewForColumn(Context context, ViewGroup parent, int column, int columnCount) instead!");
    }

    protected abstract View newViewForColumn(Context context, ViewGroup parent, int column, int columnCount);
}
