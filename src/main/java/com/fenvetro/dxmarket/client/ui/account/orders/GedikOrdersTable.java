/*
 * Sets up the orders blotter table. createTable passes one HeavyUIManager to a weighted column
 * sizer, a synced scroll holder and the adapter, installs the adapter on the view, and then builds
 * a TableController. That controller's OrdersRowFactory inflates each cell at the width the column
 * set measures. The adapter keeps the orders scroll-hint flag in preferences and shows or hides
 * the orders header container each time it creates a row holder.
 */
package com.fenvetro.dxmarket.client.ui.account.orders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable;
import com.fenvetro.dxmarket.client.ui.misc.table.WeightedTableLayout;
import com.fenvetro.mobile.dx.library.dxtable.TableViewHolder;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;
import com.fenvetro.mobile.dx.library.dxtable.TableController;
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder;

import java.util.List;

import unnamed.AppResources;
import unnamed.BlotterColumn;
import unnamed.ColumnSet;

public class GedikOrdersTable extends GedikTable<GedikOrdersTable.OrdersTableAdapter> {

    public GedikOrdersTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GedikOrdersTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TableController<AccountOrdersTable, OrdersRowFactory, OrdersTableAdapter>
            createTable(GedikOrdersTable uiTable, ViewGroup rootView, int scrollableItemsCount, List<BlotterColumn> itemsList, Boolean headerIsVisible) {
        Context context = uiTable.getContext();

        // The same callbacks instance goes to the holder, the adapter and the row factory, so all
        // three share one UI manager.
        HeavyUIManager callbacks = GedikTable.createCallbacks();
        WeightedTableLayout layout = GedikTable.createWeightedSizer(context, columnWeights, itemsList);
        TableScrollHolder holder = GedikTable.createSyncedHolder(context, callbacks);
        // headerIsVisible is unboxed here, so passing null throws a NullPointerException.
        OrdersTableAdapter adapter = new OrdersTableAdapter(context, holder, callbacks, layout,
                scrollableItemsCount, headerIsVisible);
        // The adapter is installed on the view before the controller is built around that view.
        uiTable.setupTable(adapter);
        return createTableBuilder(rootView, callbacks, layout).setTable(uiTable).build();
    }

    static TableController.Builder<AccountOrdersTable, OrdersRowFactory, OrdersTableAdapter> createTableBuilder(
            ViewGroup rootView, HeavyUIManager callbacks, ColumnSet layout) {
        return TableController.builder(new OrdersRowFactory(rootView, callbacks, layout));
    }

    static class OrdersRowFactory extends GedikTable.InflatingCell<AccountOrdersTable> {

        public OrdersRowFactory(ViewGroup rootView, HeavyUIManager callbacks, ColumnSet layout) {
            super(rootView, callbacks, layout);
        }

        @Override
        protected View createView(Context context, ViewGroup parent, int pos, int columnsCount) {
            // Inflating against parent without attaching gives the row layout params of the
            // parent's type. Those params are then resized to the column width measured for
            // position pos.
            View rowView = inflater.inflate(AppResources.layout.orders_table_cell,
                    parent, false);
            ViewGroup.LayoutParams params = rowView.getLayoutParams();
            params.width = columnSet.measureColumn(pos, columnsCount);
            rowView.setLayoutParams(params);
            return rowView;
        }

    }

    public static class OrdersTableAdapter extends GedikTable.GedikTableAdapter {

        /**
         * Fixed at construction and applied to the header container on every createRowBinder call.
         */
        private boolean headerVisible;

        private OrdersTableAdapter(Context context, TableScrollHolder holder, HeavyUIManager callbacks,
                                   ColumnSet layout, int scrollableItemsCount, boolean headerVisible) {
            super(context, holder, callbacks, layout, scrollableItemsCount);
            this.headerVisible = headerVisible;
        }

        @Override
        protected TableViewHolder createHolder(ViewGroup view, HeavyUIManager callbacks) {
            return createRowBinder(view, callbacks);
        }

        @Override
        protected boolean isScrollSettled() {
            // Once onScrollNeeded has stored true, this keeps returning true, so the orders scroll
            // hint counts as settled until that preference is cleared.
            return getApplication().getPreferences().ordersScrollHintShown().get();
        }

        @Override
        protected void onScrollNeeded() {
            getApplication().getPreferences().ordersScrollHintShown().set(true);
        }

        @Override
        public int getLayoutId() {
            return AppResources.layout.orders_table_row;
        }

        protected GedikTable.TextCell<AccountOrdersTable> createRowBinder(ViewGroup rootView,
                                                               HeavyUIManager callbacks) {
            ViewGroup ordersHeaderContainerView = (ViewGroup) rootView.findViewById(AppResources.id.orders_header_container);
            // The lookup is null-checked, so a row layout without orders_header_container just
            // skips the visibility change.
            if (ordersHeaderContainerView != null) {
                ordersHeaderContainerView.setVisibility(headerVisible ? View.VISIBLE : View.GONE);
            }
            return new AccountOrdersRowViewHolder(rootView, getContext(), callbacks);
        }
    }
}
