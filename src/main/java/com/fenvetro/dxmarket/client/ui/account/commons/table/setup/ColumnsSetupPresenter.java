/*
 * Presenter for the column-setup screen. It shows a column list and an instrument-group spinner.
 * Column edits go to the orders or portfolio table holder, for the group stored in
 * GedikAccountDataHolder. onShow picks that table holder before the base class shows anything, and
 * each column method reads the current group anew. When the stored group changes, the observer
 * rebuilds the columns and pushes them to the components.
 */
package com.fenvetro.dxmarket.client.ui.account.commons.table.setup;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.account.commons.GedikInstrumentSpinnerViewHolder;
import com.fenvetro.dxmarket.client.ui.account.orders.GedikOrderTableDataHolder;
import com.fenvetro.dxmarket.client.ui.account.portfolio.GedikPositionsTableDataHolder;
import com.fenvetro.dxmarket.client.ui.account.table.AbstractTableDataHolder;
import com.fenvetro.dxmarket.client.ui.account.table.InstrumentTypeTableDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;

import java.util.List;

import unnamed.AccountItem;
import unnamed.LiveObject;
import unnamed.AppResources;
import unnamed.BlotterColumn;
import unnamed.ColumnsChangeListener;
import unnamed.ColumnsSetupController;

public class ColumnsSetupPresenter extends ColumnsSetupController {
    /**
     * Assigned in onShow, so the column methods below rely on onShow having run first.
     */
    public AbstractTableDataHolder<InstrumentType> dataHolder;
    public final GedikScreen screen;

    protected ColumnsSetupPresenter(Context context, GedikScreen screen, LifecycleOwner owner) {
        super(context);
        this.screen = screen;
        getApplication().getDataComponent()
                .get(GedikAccountDataHolder.class)
                .instrumentTypeChanged.observe(owner, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Rebuilds the columns for the newly stored group and sends them to the
                // components.
                notifyComponents(buildColumns());
            }
        });
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return AccountItem.getOrCreate(getApplication().getServiceLocator());
    }

    @Override
    protected GenericViewHolder[] createComponents(View view) {
        // Both components share the same view and use this presenter as their listener; the
        // default chart cache supplies the group labels.
        return new GenericViewHolder[] {
                new GedikSetupColumnsViewHolder(getContext(), view, this, columnsChangeListener),
                new GedikInstrumentSpinnerViewHolder(getContext(), view, this, getApplication().getRootModule().getDefaultChartCache(), screen)
        };
    }

    @Override
    protected void onShow() {
        InstrumentTypeTableDataHolder positionsTableHolder = getApplication().getDataComponent().get(GedikPositionsTableDataHolder.class);
        GedikOrderTableDataHolder orderTableHolder = getApplication().getDataComponent().get(GedikOrderTableDataHolder.class);
        // Every screen other than MY_PORTFOLIO uses the orders table holder.
        this.dataHolder = (screen != GedikScreen.MY_PORTFOLIO) ? orderTableHolder : positionsTableHolder;

        super.onShow();
    }

    @Override
    protected int getLayoutId() {
        return AppResources.layout.setup_columns;
    }

    @Override
    protected List<BlotterColumn> getAvailableColumns() {
        GedikAccountDataHolder holder = getApplication().getDataComponent().get(GedikAccountDataHolder.class);
        // All columns the table holder offers for the group stored for this screen.
        return dataHolder.getItemsFor(holder.getInstrumentType(screen));
    }

    @Override
    protected List<BlotterColumn> getSelectedColumns() {
        GedikAccountDataHolder holder = getApplication().getDataComponent().get(GedikAccountDataHolder.class);
        // Taken from the holder's getAvailableItems for the same group.
        return dataHolder.getAvailableItems(holder.getInstrumentType(screen));
    }

    @Override
    protected void setBusy(boolean busy) {
        GedikAccountDataHolder holder = getApplication().getDataComponent().get(GedikAccountDataHolder.class);
        // The checked columns are applied on every call; only a busy call also saves them to
        // preferences.
        dataHolder.applyColumnsList(holder.getInstrumentType(screen), getCheckedItems());
        if (busy)
            dataHolder.saveToPrefs();
    }

    @Override
    protected void refreshSource() {
        GedikAccountDataHolder holder = getApplication().getDataComponent().get(GedikAccountDataHolder.class);
        // Resets the columns of the current group only.
        dataHolder.restoreDefaults(holder.getInstrumentType(screen));
    }

    /**
     * A toggle in any row counts as busy, so the change is applied and saved at once.
     */
    public ColumnsChangeListener columnsChangeListener = new ColumnsChangeListener() {
        @Override
        public void onColumnsChanged() {
            setBusy(true);
        }
    };

}
