/*
 * View holder for the watch-list table. Incoming data passes through convertUpdate to buildRows,
 * and the result goes through bindData to applyRows. INIT_MARKER loads the column settings and
 * must arrive before any rows are built or the header is refreshed, because getColumns reads
 * dataHolder, which is set only there. WatchlistContent stores quotes and charts and rebuilds the
 * rows. RELOAD_MARKER schedules a redraw and rebuilds from the stored content. Column clicks
 * change the sort column and re-sort, and onSortChanged saves the current instrument order to the
 * repository.
 */
package com.fenvetro.dxmarket.client.ui.quote.table;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.edit.GedikWatchListTableRepository;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobile.dx.library.dxtable.TableController;
import com.fenvetro.mobile.dx.library.dxtable.TableView;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResources;
import unnamed.BlotterColumn;
import unnamed.Chart;
import unnamed.InstrumentBalanceCalculator;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.MarketQuote;
import unnamed.QuoteSelectedEvent;
import unnamed.WatchlistContent;

public class GedikWatchListTableViewHolder extends GenericViewHolder<List<WatchListRow>> implements TableView.OnColumnClickListener {
    /**
     * Plain Object markers use identity equality, so only these exact instances match in
     * buildRows.
     */
    public static final Object INIT_MARKER = new Object();
    public static final Object RELOAD_MARKER = new Object();
    /**
     * Field initializers run after GenericViewHolder's constructor returns and before the body
     * below, so columnConfig is ready when the body passes it to createTableController.
     */
    private final GedikWatchListTableRepository repository = getDxApplication().getDataComponent().get(GedikWatchListTableRepository.class);
    private GedikWatchListTableDataHolder dataHolder;
    private WatchListColumnConfig columnConfig = GedikWatchListTable.createColumnConfig(getDxApplication());
    private ElementList items;
    /**
     * Chart settings for each quote position. They are used only when their count matches the
     * quote count.
     */
    private ElementList sortStates;
    /**
     * True when at least one quote's instrument is marked. It is recomputed on every buildItems
     * call with content present.
     */
    private boolean sortable;

    private final View placeholder;
    protected final GedikWatchListTable table;

    private TableController<WatchListRow, GedikWatchListTable.WatchListRowRenderer, GedikWatchListTable.WatchListAdapter> tableController;
    private FormattingApi settings;
    private InstrumentBalanceCalculator updateQueue;

    @Override
    public void bindData(List<WatchListRow> data) {
        applyRows(data);
    }

    @Override
    protected List<WatchListRow> convertUpdate(Object data) {
        return buildRows(data);
    }

    public GedikWatchListTableViewHolder(Context context, View view, Listener listener) {
        super(context, view, listener);

        placeholder = ViewUtils.findView(view, AppResources.id.watchlist_placeholder);
        table = (GedikWatchListTable) ViewUtils.findView(view, AppResources.id.watchlist_table);
        // createController installs the adapter on the table, which the listener setup below
        // reaches through getAdapter.
        tableController = createTableController(table, (ViewGroup) ViewUtils.findView(view, AppResources.id.watchlist_table_header), columnConfig);
        settings = getDxApplication().getRootModule().getDefaultChartCache();
        // A single InstrumentBalanceCalculator is shared by every row this holder builds.
        updateQueue = new InstrumentBalanceCalculator();

        table.getAdapter().setOnRowClickListener(new TableView.OnRowClickListener() {
            @Override
            public void onClick(int columnIndex, TableView.RowHolder row) {
                onItemClick(columnIndex, row);
            }
        });
        table.getAdapter().setOnColumnClickListener(GedikWatchListTableViewHolder.this);
    }

    public void onItemClick(int columnIndex, TableView.RowHolder row) {
        // The first argument of the row click callback serves as the position in the adapter's
        // current rows. rows.get throws if that position is out of range.
        int rowIndex = columnIndex;
        GedikWatchListTable.WatchListAdapter adapter = table.getAdapter();
        List<WatchListRow> rows = adapter.getRows();
        WatchListRow item = rows.get(rowIndex);
        MarketQuote quote = item.getQuote();
        getObserverRegistry().post(new QuoteSelectedEvent(this, quote));
    }

    public void applyRows(List<WatchListRow> data) {
        List<BlotterColumn> columns = getColumns();
        // The column count comes from the current column settings. The adapter sorts the rows in
        // place first if sorting is enabled.
        table.getAdapter().setRows(data, columns.size());
        refreshTable();
        // Placeholder visibility follows the sortable flag computed in the last buildItems call.
        ViewUtils.setVisible(placeholder, sortable);
    }

    protected List<WatchListRow> buildRows(Object data) {
        if (data instanceof WatchlistContent) {
            WatchlistContent wlc = (WatchlistContent) data;
            items = wlc.getQuotes();
            sortStates = wlc.getCharts();
        } else if (INIT_MARKER.equals(data)) {
            dataHolder = createDataHolder();
            dataHolder.restoreFromPrefs();
            disableSortingIfNeeded();
            ensureColumnSelected();
            return null;
        } else if (RELOAD_MARKER.equals(data)) {
            // The redraw runs 200 ms later on the view's message queue, while rows are rebuilt
            // immediately from the last stored content.
            table.postDelayed(new Runnable() {
                @Override
                public void run() {
                    table.getAdapter().notifyTableChanged();
                }
            }, 200);
        }
        // Any other data, and the reload case, rebuilds rows from previously stored items. The
        // result is null if no WatchlistContent has arrived yet.
        return buildItems();
    }

    /**
     * Protected hooks let subclasses supply a different data holder or table controller.
     */
    protected GedikWatchListTableDataHolder createDataHolder() {
        return getDxApplication().getDataComponent().get(GedikWatchListTableDataHolder.class);
    }

    protected TableController<WatchListRow, GedikWatchListTable.WatchListRowRenderer, GedikWatchListTable.WatchListAdapter> createTableController(GedikWatchListTable table,
        ViewGroup tableContainer, WatchListColumnConfig columnConfig) {
        return GedikWatchListTable.createController(table, tableContainer, columnConfig);
    }

    private List<WatchListRow> buildItems() {
        if (items != null) {
            sortable = false;

            List<WatchListRow> rows = new ArrayList<>();

            // Stops at the first marked instrument. For quotes [unmarked, marked, unmarked],
            // sortable becomes true. If all are unmarked, it stays false. The same flag goes to
            // every row.
            for (int i = 0; i < items.size(); i++) {
                if (((MarketQuote) items.get(i)).getInstrument().isMarked()) {
                    sortable = true;
                    break;
                }
            }
            for (int i = 0; i < items.size(); i++) {
                MarketQuote quote = (MarketQuote) items.get(i);
                Chart study = Chart.DEFAULT;

                // Charts apply only when there is exactly one per quote. With 5 quotes and 4
                // charts, every row gets Chart.DEFAULT, and a null entry also falls back to
                // Chart.DEFAULT.
                if (sortStates != null && sortStates.size() == items.size()) {
                    study = (Chart) sortStates.get(i);
                    if (study == null) {
                        study = Chart.DEFAULT;
                    }
                }

                rows.add(WatchListRow.createRow(getContext(), quote, study, getColumns(), updateQueue, settings, sortable));
            }

            return rows;
        } else {
            return null;
        }
    }


    private List<BlotterColumn> getColumns() {
        return dataHolder.getItems();
    }

    private void refreshTable() {
        // The header is bound from an empty row with default quote and chart, carrying the same
        // sortable flag as the data rows.
        WatchListRow empty = WatchListRow.createEmptyRow(getContext(), getColumns(), sortable);
        tableController.updateHeader(empty, getColumns().size());
    }

    @Override
    public void onColumnClick(int column) {
        toggleColumn(column);
    }

    private void saveSortOrder(List<WatchListRow> rows) {
        // The repository is retired first. The instruments are then saved in the current row
        // order, or an empty list is saved when sorting is disabled.
        repository.retire();

        List list = new ArrayList<>();
        boolean sortingEnabled = table.getAdapter().getWatchListConfig().isSortingEnabled();

        if (sortingEnabled) {
            for (WatchListRow row : rows) {
                list.add(row.getQuote().getInstrument());
            }
        }

        repository.setSortedList(list);
    }

    private void ensureColumnSelected() {
        boolean valid = false;
        // When the stored sort column code matches none of the current columns' codes, for example
        // after that column was removed, the sort column is reset.
        for (BlotterColumn c : dataHolder.getItems()) {
            if (c.getIndex() == columnConfig.getSortColumn()) {
                valid = true;
                break;
            }
        }
        if (!valid) {
            columnConfig.resetSortColumn();
        }
    }

    private void disableSortingIfNeeded() {
        // The repository flag is consumed by retiring it, then sorting is switched off and both
        // the header and the table are redrawn.
        if (repository.getDisableSortingAfterEditorInstrument()) {
            repository.retire();
            table.getAdapter().getWatchListConfig().disableSorting();
            refreshTable();
            table.getAdapter().notifyTableChanged();
        }
    }

    public void onSortChanged() {
        saveSortOrder(table.getAdapter().getRows());
    }

    protected void toggleColumn(int column) {
        // The column is a position in the current column list, and get throws if it is out of
        // range. The stored sort key is the column's code, not this position.
        BlotterColumn item = dataHolder.getItems().get(column);
        // The sort key is the clicked column's index, then rows are re-sorted and
        // redrawn.
        columnConfig.setSortColumn(item.getIndex());
        table.getAdapter().sortRows(table.getAdapter().getRows());
        refreshTable();
        table.getAdapter().notifyTableChanged();
    }

}
