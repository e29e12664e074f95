/*
 * Keeps the row list, the column count and a single selected position, and runs table rows through
 * the RecyclerView life cycle. Holders come from getLayoutId and createHolder and are bound
 * through AttachingViewHolder.bind with the fixed count from fixedColumnsFor. Their scroll views
 * join the TableScrollHolder while attached. setRows resets the column count and selection before
 * notifying, and one shared ClickListener moves the selection, then calls the cell and row
 * listeners.
 */
package com.fenvetro.mobile.dx.library.dxtable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a {@link TableView} its rows: inflates the row layout, binds each row's cells, keeps the
 * rows' horizontal scroll in step through the {@link TableScrollHolder} and delivers clicks to the
 * listeners.
 */
public abstract class TableAdapter<RD extends RowData, VH extends AttachingViewHolder<RD>>
        extends RecyclerView.Adapter<VH> {

    private final Context context;
    private final TableScrollHolder scrollHolder;
    private final HeavyUIManager heavyUIManager;
    /** Number of trailing columns that scroll; below 0, all but the first. */
    private int scrollableColumns;

    private final List<RD> rows = new ArrayList<>();
    private int columnCount;
    private int selectedPosition = RecyclerView.NO_POSITION;

    private TableView.OnCellClickListener cellClickListener;
    private TableView.OnRowClickListener rowClickListener;
    private TableView.OnColumnClickListener columnClickListener;

    private final TableView.ClickListener rowClicks = new TableView.ClickListener() {
        @Override
        public void onClick(TableViewHolder holder, int column, TableView.Area area) {
            int position = holder.getBindingAdapterPosition();
            // A holder being removed or not yet laid out reports NO_POSITION, and clicks on it are
            // dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = position;
            // Only the old row is rebound, so bindRow clears its selected state; the clicked row
            // is marked directly without a rebind. Clicking the selected row again rebinds
            // nothing.
            if (previous != RecyclerView.NO_POSITION && previous != position) {
                notifyItemChanged(previous);
            }
            holder.itemView.setSelected(true);
            // The cell listener runs before the row listener, and either may be null.
            if (cellClickListener != null) {
                cellClickListener.onClick(position, area);
            }
            if (rowClickListener != null) {
                rowClickListener.onClick(position, holder);
            }
        }
    };

    protected TableAdapter(Context context, TableScrollHolder scrollHolder, HeavyUIManager heavyUIManager) {
        this(context, scrollHolder, heavyUIManager, -1);
    }

    protected TableAdapter(Context context, TableScrollHolder scrollHolder, HeavyUIManager heavyUIManager,
                           int scrollableColumns) {
        this.context = context;
        this.scrollHolder = scrollHolder;
        this.heavyUIManager = heavyUIManager;
        this.scrollableColumns = scrollableColumns;
    }

    /**
     * Sets how many trailing columns scroll, for the next binding; below 0, all but the first.
     */
    protected void applyUpdatePolicy(int scrollableColumns) {
        this.scrollableColumns = scrollableColumns;
    }

    public Context getContext() {
        return context;
    }

    protected TableScrollHolder getScrollHolder() {
        return scrollHolder;
    }

    public HeavyUIManager getHeavyUIManager() {
        return heavyUIManager;
    }

    /**
     * The row layout, holding the containers the row holder looks up.
     */
    public abstract int getLayoutId();

    protected abstract TableViewHolder createHolder(ViewGroup rowView, HeavyUIManager heavyUIManager);

    /**
     * Called once for every holder created.
     */
    public void prepareViewHolder(VH holder) {
    }

    public void setRows(List<RD> data, int columnCount) {
        beginUpdate(columnCount);
        // The data is copied into the adapter's own list, so later changes to the passed list are
        // not seen until setRows runs again.
        rows.clear();
        rows.addAll(data);
        notifyTableChanged();
    }

    /**
     * Starts a replacement of the rows: sets the column count and clears the selection.
     */
    protected void beginUpdate(int columnCount) {
        this.columnCount = columnCount;
        // Positions from the old rows mean nothing in the new list, so the selection is dropped.
        selectedPosition = RecyclerView.NO_POSITION;
    }

    public List<RD> getRows() {
        // Returns the live list; a caller that changes it must call notifyTableChanged so the view
        // catches up.
        return rows;
    }

    public void notifyTableChanged() {
        notifyDataSetChanged();
    }

    public void setOnCellClickListener(TableView.OnCellClickListener listener) {
        cellClickListener = listener;
    }

    public void setOnRowClickListener(TableView.OnRowClickListener listener) {
        rowClickListener = listener;
    }

    public void setOnColumnClickListener(TableView.OnColumnClickListener listener) {
        columnClickListener = listener;
    }

    TableView.OnColumnClickListener getOnColumnClickListener() {
        return columnClickListener;
    }

    /**
     * How many leading columns stay fixed for the given column count.
     */
    int fixedColumnsFor(int columnCount) {
        // With scrollableColumns 3 and 5 columns, 2 are fixed. With 7 and 5 columns, 0 are fixed
        // rather than -2. With -1, 1 is fixed whatever the count.
        return scrollableColumns < 0 ? 1 : Math.max(0, columnCount - scrollableColumns);
    }

    protected void bindRow(VH holder, int position, RD rowData, int selectedPosition, TableView.ClickListener listener) {
        holder.bind(position, rowData, columnCount, fixedColumnsFor(columnCount), listener);
        // Selection is reapplied on every bind, since a recycled view may still be marked from
        // another row.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup rowView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // The cast is unchecked: createHolder must return a VH, or a ClassCastException surfaces
        // later where the holder is used as VH.
        VH holder = (VH) createHolder(rowView, heavyUIManager);
        prepareViewHolder(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindRow(holder, position, rows.get(position), selectedPosition, rowClicks);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        // Rows without a scroll view take no part in the shared horizontal scrolling.
        if (holder.getScrollView() != null) {
            scrollHolder.attach(holder.getScrollView());
        }
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        if (holder.getScrollView() != null) {
            // Every attach is matched by a detach of the same scroll view when the row leaves the
            // window.
            scrollHolder.detach(holder.getScrollView());
        }
    }
}
