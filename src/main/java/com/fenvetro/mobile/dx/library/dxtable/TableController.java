/*
 * Ties a header holder to a table so the header behaves as one more row. The constructor attaches
 * the header's scroll view to the adapter's shared scroll holder and listens for width changes,
 * after which the header is rebuilt and bound again. updateHeader stores the row and column count
 * that bindHeader reuses, so a rebuild after a resize shows the same data.
 */
package com.fenvetro.mobile.dx.library.dxtable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a header row to a {@link TableView}: the header's cells are built like the rows' cells,
 * its horizontal scroll stays in step with the rows, and a click on a header column goes to the
 * adapter's column click listener.
 */
public class TableController<RD extends RowData, H extends AttachingViewHolder<RD>, A extends TableAdapter> {

    private final H header;
    private final TableView<A> table;
    private RD headerRow;
    private int columnCount;

    /**
     * Forwards header cell clicks. The fixed start and end views report column -1 and are dropped,
     * so only real columns reach the listener. The listener is looked up on each click, so it may
     * be set or changed after binding.
     */
    private final TableView.ClickListener headerClicks = new TableView.ClickListener() {
        @Override
        public void onClick(TableViewHolder holder, int column, TableView.Area area) {
            TableView.OnColumnClickListener listener = table.getAdapter().getOnColumnClickListener();
            if (listener != null && column >= 0) {
                listener.onColumnClick(column);
            }
        }
    };

    private TableController(H header, TableView<A> table) {
        this.header = header;
        this.table = table;
        // The adapter is set on the table before the header is bound to it.
        if (header.getScrollView() != null) {
            // The header then scrolls with every row attached to the same holder; a header without
            // a scroll view is left out of the sync.
            table.getAdapter().getScrollHolder().attach(header.getScrollView());
        }
        // The table's width sizes the columns: then the header is sized as a row is (the adapter prepares it), its
        // cells made anew at their columns' widths.
        table.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a width change counts; a move or a height change keeps the header as built.
                if (right - left != oldRight - oldLeft) {
                    // Posting defers the rebuild until after the current layout pass.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            header.getCommonContainer().removeAllViews();
                            table.getAdapter().prepareViewHolder(header);
                            bindHeader();
                        }
                    });
                }
            }
        });
    }

    public static <RD extends RowData, H extends AttachingViewHolder<RD>, A extends TableAdapter>
            Builder<RD, H, A> builder(H header) {
        return new Builder<>(header);
    }

    /**
     * Shows the given row in the header, with the given number of columns.
     */
    public void updateHeader(RD row, int columnCount) {
        this.headerRow = row;
        this.columnCount = columnCount;
        bindHeader();
    }

    /**
     * Binds the header and the rows again.
     */
    public void refresh() {
        bindHeader();
        table.getAdapter().notifyTableChanged();
    }

    private void bindHeader() {
        if (headerRow != null) {
            // The header is no adapter row, so it is bound at NO_POSITION; nothing is bound until
            // updateHeader has given a row.
            header.bind(RecyclerView.NO_POSITION, headerRow, columnCount,
                    table.getAdapter().fixedColumnsFor(columnCount), headerClicks);
        }
    }

    public static class Builder<RD extends RowData, H extends AttachingViewHolder<RD>, A extends TableAdapter> {
        private final H header;
        private TableView<A> table;

        private Builder(H header) {
            this.header = header;
        }

        public Builder<RD, H, A> setTable(TableView<A> table) {
            this.table = table;
            return this;
        }

        /**
         * setTable must be called first: the constructor dereferences the table at once.
         */
        public TableController<RD, H, A> build() {
            return new TableController<>(header, table);
        }
    }
}
