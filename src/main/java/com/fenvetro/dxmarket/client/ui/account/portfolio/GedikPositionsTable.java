package com.fenvetro.dxmarket.client.ui.account.portfolio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable;
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder;
import com.fenvetro.mobile.dx.library.dxtable.TableController;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;
import com.fenvetro.mobile.dx.library.dxtable.TableViewHolder;

import unnamed.AppResources;
import unnamed.ColumnSet;

/**
 * Positions table whose adapter can show or hide a fixed end column group.
 */
public class GedikPositionsTable extends GedikTable<GedikPositionsTable.PositionsTableAdapter> {

    public GedikPositionsTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GedikPositionsTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates Table Controller for GedikPositionsTable TableView
     * @param table GedikPositionsTable for which table controller should be built
     * @param bodyCellsContainer View group where body cells layout will be placed
     * @param isiPad whether the fixed end group is shown
     * @return basic table controller for portfolio table
     */
    public static TableController<PortfolioTable, PositionsCellFactory, PositionsTableAdapter>
    createTable(GedikPositionsTable table, ViewGroup bodyCellsContainer, Boolean isiPad) {
        // The adapter is installed on the table before the controller is built, so the controller
        // is built on a table that already has its adapter.
        Context context = table.getContext();
        HeavyUIManager tableModel = createCallbacks();
        TableScrollHolder headerModel = createSyncedHolder(context, tableModel);
        ColumnSet cs = createDefaultSizer(context);

        GedikPositionsTable.PositionsTableAdapter adapter =
                new PositionsTableAdapter(context, headerModel, tableModel, cs, isiPad);
        table.setupTable(adapter);
        // The cell factory gets the same table model and column set as the adapter, so header and
        // body agree on columns.
        return createTableBuilder(bodyCellsContainer, tableModel, cs).setTable(table).build();
    }

    public static TableController.Builder<PortfolioTable, PositionsCellFactory, PositionsTableAdapter>
    createTableBuilder(ViewGroup container, HeavyUIManager tableModel, ColumnSet cs) {
        return TableController.builder(new PositionsCellFactory(container, tableModel, cs));
    }

    /**
     * Table adapter class for positions table
     */
    public static class PositionsTableAdapter extends GedikTable.GedikTableAdapter {

        private boolean fixedEndVisible;

        private PositionsTableAdapter(Context context, TableScrollHolder headerModel,
                                     HeavyUIManager tableModel,
                                     ColumnSet cs, Boolean fixedEndVisible) {
            super(context, headerModel, tableModel, cs);
            this.fixedEndVisible = fixedEndVisible;
        }

        @Override
        public int getLayoutId() {
            return AppResources.layout.positions_table_layout;
        }

        @Override
        protected boolean isScrollSettled() {
            // The table hint flag is stored in application preferences, so once set it holds
            // across table instances.
            return getApplication().getPreferences().positionsScrollHintShown().get();
        }

        @Override
        protected void onScrollNeeded() {
            getApplication().getPreferences().positionsScrollHintShown().set(true);
        }

        @Override
        protected TableViewHolder createHolder(ViewGroup snapshotContainer, HeavyUIManager tableModel) {
            return createBodyTable(snapshotContainer, tableModel);
        }

        /**
         * Creates table visualised the positions in the Table View body
         * @param snapshotContainer container of the body row
         * @param tableModel Table Model for the positions table
         * @return TextCell class table extension for body of the Table View
         */
        protected TextCell<PortfolioTable> createBodyTable(ViewGroup snapshotContainer, HeavyUIManager tableModel) {

            // The fixed end group is optional in the row layout; when absent, visibility is left
            // untouched.
            ViewGroup fixedEndGroup = (ViewGroup)snapshotContainer.findViewById(AppResources.id.fixed_end_group);
            //Show or hide the fixed end group
            if (fixedEndGroup != null) {
                fixedEndGroup.setVisibility(fixedEndVisible ?
                        View.VISIBLE : View.GONE);
            }

            return new TextCell<>(snapshotContainer, tableModel);
        }
    }

    /**
     * Table cell factory for positions table
     */
    static class PositionsCellFactory extends GedikTable.InflatingCell<PortfolioTable> {

        public PositionsCellFactory(ViewGroup container, HeavyUIManager tableModel, ColumnSet cs) {
            super(container, tableModel, cs);
        }

        /**
         * Each cell's width comes from the size model for its column and row, so cells line up
         * with the header.
         */
        @Override
        protected View createView(Context context, ViewGroup parent, int columnId, int row) {
            View v = inflater.inflate(AppResources.layout.positions_table_cell, parent, false);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // This expects the inflated layout to have layout params; inflating with the parent
            // and attachToRoot false supplies them.
            lp.width = columnSet.measureColumn(columnId, row);
            v.setLayoutParams(lp);
            return v;
        }
    }
}
