/*
 * Builds and wires the watch-list table. createController makes one HeavyUIManager and shares it
 * among a synced scroll holder, the WatchListAdapter installed on the table and a
 * WatchListRowRenderer that drives the header. WatchListCellHolder draws data cells as TextViews
 * built in code. WatchListRowRenderer reuses that binding, but inflates header cells that show the
 * sort column and its direction and forward clicks to a column listener. When sorting is enabled,
 * the adapter sorts incoming rows in place with the column config's comparator before the base
 * adapter stores them.
 */
package com.fenvetro.dxmarket.client.ui.quote.table;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder;
import com.fenvetro.mobile.dx.library.dxtable.TableController;
import com.fenvetro.mobile.dx.library.dxtable.TableViewHolder;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;
import com.fenvetro.mobile.dx.library.dxtable.TableView;

import java.util.Collections;
import java.util.List;

import unnamed.AppResources;
import unnamed.BlotterColumn;
import unnamed.ColumnSet;

/**
 * Watch-list table; the static factories wire the adapter, renderer and controller around one
 * shared HeavyUIManager.
 */
public class GedikWatchListTable extends GedikTable<GedikWatchListTable.WatchListAdapter> {

    public GedikWatchListTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GedikWatchListTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Order matters here: the adapter is installed on the table before the builder receives the
     * table, and the same tableData and columnConfig reach both the adapter and the header
     * renderer.
     */
    public static TableController<WatchListRow, WatchListRowRenderer, GedikWatchListTable.WatchListAdapter> createController(
        GedikWatchListTable table, ViewGroup tableContainer, WatchListColumnConfig columnConfig) {
        Context context = table.getContext();

        // A single HeavyUIManager instance is passed to the synced holder, the adapter and the row
        // renderer, so all three work on the same table data.
        HeavyUIManager tableData = createCallbacks();
        TableScrollHolder cellRenderer = createSyncedHolder(context, tableData);

        table.setupTable(new WatchListAdapter(context, cellRenderer, tableData, columnConfig));

        return createBuilder(tableContainer, tableData, columnConfig)
            .setTable(table)
            .build();
    }

    /**
     * Returns an unbuilt builder seeded with a header renderer, so callers can add settings before
     * build. createController adds the table itself.
     */
    public static TableController.Builder<WatchListRow, WatchListRowRenderer, GedikWatchListTable.WatchListAdapter> createBuilder(
        ViewGroup container,
        HeavyUIManager tableData,
        ColumnSet columnConfig) {

        return TableController.builder(new WatchListRowRenderer(container, tableData, columnConfig));
    }

    public static WatchListColumnConfig createColumnConfig(Context context) {
        // The application context must be a GedikBaseApplication, or this cast throws
        // ClassCastException.
        GedikBaseApplication application = (GedikBaseApplication) context.getApplicationContext();
        // The column count comes from the watchlist_column_count integer resource. The 0.25 is
        // passed through unchanged as the first argument.
        return new WatchListColumnConfig(
            0.25,
            context.getResources().getInteger(AppResources.integer.watchlist_column_count),
            application);
    }

    /**
     * Header renderer: it keeps the parent's row binding but replaces plain TextView cells with
     * inflated header cells that carry a sort-direction icon.
     */
    public static class WatchListRowRenderer extends WatchListCellHolder {

        private final LayoutInflater inflater;

        protected WatchListRowRenderer(
            ViewGroup container,
            HeavyUIManager tableData,
            ColumnSet columnConfig) {

            super(container, tableData);
            // getColumnConfig later casts columnSizer back to WatchListColumnConfig.
            // createController passes one, but createBuilder accepts any ColumnSet, and another
            // type would make that cast throw.
            setColumnSizer(columnConfig);
            inflater = LayoutInflater.from(container.getContext());
        }

        @Override
        public void bindRow(WatchListRow row) {
            super.bindRow(row);
            // Left gravity is applied only when the row layout is a RelativeLayout. Other layout
            // types keep their own gravity.
            if (rowLayout instanceof RelativeLayout) {
                ((RelativeLayout) rowLayout).setGravity(Gravity.LEFT);
            }
        }

        public WatchListColumnConfig getColumnConfig() {
            return (WatchListColumnConfig) columnSizer;
        }

        @Override
        protected View createTextCell(Context context, ViewGroup container, int newCellIndex, int numCells) {
            // Inflating with attachToRoot false takes layout params from the container without
            // adding the view. Only the width is then replaced by the column sizer's value for
            // this position.
            View cell = inflater.inflate(AppResources.layout.watchlist_header_cell, container, false);
            ViewGroup.LayoutParams params = cell.getLayoutParams();
            params.width = columnSizer.getColumnWidth(newCellIndex, numCells);
            cell.setLayoutParams(params);
            return cell;
        }

        @Override
        protected void bindTextCell(int rowIndex, int columnIndex, WatchListRow row) {
            // The instrument indicator is shown only while the row's instrument is marked.
            ViewUtils.setVisible(sortIndicator, row.getQuote().getInstrument().isMarked());
            View cellLayout = getCell(columnIndex, columnCount);
            TextView cell = (TextView) cellLayout.findViewById(AppResources.id.header_cell_text);
            ImageView selectIndicator = (ImageView) cellLayout.findViewById(AppResources.id.header_sort_direction);
            // With sorting disabled, every header cell hides its direction icon. With sorting
            // enabled, only the sort column is selected and shows the descending or ascending
            // icon. The null checks cover header layouts that lack the icon view.
            if (getColumnConfig().isSortingEnabled()) {
                // A column counts as the sort column when its getIndex code equals the config's
                // sort column.
                boolean selected = getColumnConfig().getSortColumn() == ((BlotterColumn) row.getColumnBindings().get(columnIndex)).getIndex();
                cellLayout.setSelected(selected);

                if (selected && selectIndicator != null) {
                    selectIndicator.setImageDrawable(getColumnConfig().isDescending() ?
                        ContextCompat.getDrawable(cellLayout.getContext(), AppResources.drawable.sort_descending) :
                        ContextCompat.getDrawable(cellLayout.getContext(), AppResources.drawable.sort_ascending));
                    selectIndicator.setVisibility(View.VISIBLE);
                } else {
                    if (selectIndicator != null) {
                        selectIndicator.setVisibility(View.GONE);
                    }
                }
            } else if (selectIndicator != null) {
                selectIndicator.setVisibility(View.GONE);
            }

            // The end margin of the first column changes only for unmarked instruments. It becomes
            // cellMarginEnd when the row's sorting flag is set, otherwise 0. Marked instruments
            // keep whatever margins the cell already had.
            if (columnIndex == 0 && !row.getQuote().getInstrument().isMarked()) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cellLayout.getLayoutParams();
                params.setMargins(0, 0, row.isSortingEnabled() ? cellMarginEnd : 0, 0);
                cellLayout.setLayoutParams(params);
            }

            // When header_cell_text is not found, the cell layout itself must be a TextView, or
            // the cast throws ClassCastException.
            row.bindCell((cell != null) ? cell : (TextView) cellLayout, rowIndex, columnIndex);
        }

        // Rebuilds the header cells and forwards their clicks to the column listener.
        @Override
        protected void bindClickListeners(Context context, int rowIndex, int columnIndex, final TableView.OnColumnClickListener listener) {
            // Here columnIndex acts as the number of header cells. For example, with columnIndex 5
            // and 4 existing children nothing is rebuilt. With any other child count, all children
            // are removed and 5 new cells are created, each reporting its own position 0 to 4.
            ViewGroup container = getHeaderContainer();

            if (container.getChildCount() != columnIndex - 1) {
                container.removeAllViews();

                for (int index = 0; index < columnIndex; index++) {
                    View cell = createTextCell(context, getHeaderParent(), index, columnIndex);
                    // The anonymous listener can only capture an effectively final copy of the
                    // loop variable.
                    final int finalIndex = index;
                    cell.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // With a null listener, header clicks are ignored rather than failing.
                            if (listener != null) {
                                listener.onColumnClick(finalIndex);
                            }
                        }
                    });
                    addCell(index, cell, getHeaderContainer());
                }
                // After the rebuild, the view getCell returns for position 0 gets its own listener
                // that reports column 0, replacing any listener that view already had.
                View symbol = getCell(0, columnIndex);
                symbol.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onColumnClick(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Draws data-row cells as single-line, centred, end-ellipsized TextViews whose widths come
     * from the column sizer.
     */
    public static class WatchListCellHolder extends GedikTable.TextCell<WatchListRow> {

        protected final ImageView sortIndicator;
        protected final int cellMarginEnd;

        /**
         * Resolved once from the theme in the constructor and reused for every cell this holder
         * creates.
         */
        private final int textColor;

        WatchListCellHolder(ViewGroup container, HeavyUIManager tableData) {
            super(container, tableData);
            sortIndicator = (ImageView) container.findViewById(AppResources.id.instrument_indicator);
            cellMarginEnd = container.getContext().getResources().getDimensionPixelSize(AppResources.dimen.first_cell_margin_end);
            textColor = ResourceUtils.resolveColor(container.getContext(), AppResources.attr.tableCellTextColor);
        }

        @Override
        protected View createTextCell(Context context, ViewGroup container, int newCellIndex, int numCells) {
            TextView cell = new TextView(context);
            cell.setLayoutParams(new ViewGroup.LayoutParams(
                columnSizer.getColumnWidth(newCellIndex, numCells),
                ViewGroup.LayoutParams.MATCH_PARENT));

            cell.setGravity(Gravity.CENTER);
            // With no unit given, TextView.setTextSize reads the value as scaled pixels.
            cell.setTextSize(12);
            cell.setEllipsize(TextUtils.TruncateAt.END);
            cell.setMaxLines(1);

            // A text appearance style can carry its own color, so the themed textColor is applied
            // after it to take precedence.
            cell.setTextAppearance(context, AppResources.style.TableCellText);

            cell.setTextColor(textColor);
            return cell;
        }

        @Override
        protected void bindTextCell(int rowIndex, int columnIndex, WatchListRow row) {
            ViewUtils.setVisible(sortIndicator, row.getQuote().getInstrument().isMarked());
            // The cast relies on this class's createTextCell, which always builds TextViews.
            TextView cell = (TextView) getCell(columnIndex, columnCount);

            if (columnIndex == 0 && !row.getQuote().getInstrument().isMarked()) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cell.getLayoutParams();
                params.setMargins(0, 0, row.isSortingEnabled() ? cellMarginEnd : 0, 0);
                cell.setLayoutParams(params);
            }

            row.bindCell(cell, rowIndex, columnIndex);
        }
    }

    public static class WatchListAdapter extends GedikTable.GedikTableAdapter {

        @Override
        protected TableViewHolder createHolder(ViewGroup convertView, HeavyUIManager data) {
            return createCellHolder(convertView, data);
        }

        @Override
        public ColumnSet getColumnSizer() {
            // Any caller asking for the column sizer receives the watch-list config.
            // getWatchListConfig throws ClassCastException if the adapter was built with a
            // different ColumnSet.
            return getWatchListConfig();
        }

        protected WatchListAdapter(Context context, TableScrollHolder renderer, HeavyUIManager data, ColumnSet columnConfig) {
            super(context, renderer, data, columnConfig);
        }

        public WatchListColumnConfig getWatchListConfig() {
            return (WatchListColumnConfig) super.getColumnSizer();
        }

        @Override
        protected boolean isScrollSettled() {
            // The scroll hint counts as settled once the quotesScrollHintShown preference is true.
            // onScrollNeeded sets that flag, so the state lives in application preferences rather
            // than in the adapter.
            return getApplication().getPreferences().quotesScrollHintShown().get();
        }

        @Override
        protected void onScrollNeeded() {
            getApplication().getPreferences().quotesScrollHintShown().set(true);
        }

        @Override
        public int getLayoutId() {
            return AppResources.layout.watchlist_row;
        }

        protected GedikTable.TextCell<WatchListRow> createCellHolder(ViewGroup container, HeavyUIManager data) {
            return new WatchListCellHolder(container, data);
        }

        public void sortRows(List<WatchListRow> rows) {
            // Collections.sort is stable and reorders the given list in place, so callers see
            // their own list reordered.
            Collections.sort(rows, getWatchListConfig().getComparator());
        }

        @Override
        public void setRows(List rows, int numColumns) {
            // Rows are sorted before the base adapter receives them, and the caller's list is
            // reordered too. With sorting disabled, rows keep the order they arrived in. The raw
            // List must hold WatchListRow elements for the comparator to work.
            if (getWatchListConfig().isSortingEnabled()) {
                sortRows(rows);
            }

            super.setRows(rows, numColumns);
        }
    }

}
