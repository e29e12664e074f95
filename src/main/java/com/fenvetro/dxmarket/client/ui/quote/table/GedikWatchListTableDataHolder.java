/*
 * Keeps the watch-list column settings as one fixed category on top of the per-instrument-type
 * table data holder. Every category hook maps to InstrumentType.UNDEFINED, id 0 and a fixed name,
 * so exactly one column list exists whatever category the base class asks about. The table state
 * is stored as a serialized Bundle in the user's watch-list preferences.
 */
package com.fenvetro.dxmarket.client.ui.quote.table;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.table.InstrumentTypeTableDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.util.BundleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BlotterColumn;

public class GedikWatchListTableDataHolder extends InstrumentTypeTableDataHolder {

    /**
     * Returned as the category name for any category, so every lookup by name hits the same stored
     * entry.
     */
    private static final String WATCHLIST_SINGLE_CATEGORY = "__WATCHLIST_SINGLE_CATEGORY__";
    private static final InstrumentType CATEGORY = InstrumentType.UNDEFINED;


    public GedikWatchListTableDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * These wrappers pin every base-class call to CATEGORY, so callers never pass a category
     * themselves.
     */
    public List<BlotterColumn> getItems() {
        return getItemsFor(CATEGORY);
    }

    public void applyColumnsList(List<BlotterColumn> items) {
        applyColumnsList(CATEGORY, items);
    }

    public List<BlotterColumn> newDefaultColumnList() {
        return getAvailableItems(CATEGORY);
    }

    public void restoreDefaults() {
        super.restoreDefaults(CATEGORY);
    }

    @Override
    public List<BlotterColumn> getAvailableItems(InstrumentType category) {
        // The category argument is ignored. A new mutable ArrayList is built on each call, so
        // callers may add, remove or reorder entries without changing later results. The order
        // here is the default column order.
        return new ArrayList<>(Arrays.asList(
            BlotterColumn.WATCH_LIST_SYMBOL,

            BlotterColumn.LAST,
            BlotterColumn.PERCENT_CHANGE,

            BlotterColumn.DAY_TURNOVER,
            BlotterColumn.TIME,
            BlotterColumn.BID,
            BlotterColumn.ASK,
            BlotterColumn.OPEN,
            BlotterColumn.CLOSE,
            BlotterColumn.HIGH,
            BlotterColumn.LOW,
            BlotterColumn.CELLING,
            BlotterColumn.FLOOR,
            BlotterColumn.WATCH_LIST_VOLUME,
            BlotterColumn.NET_CHANGE,
            BlotterColumn.EQUITY_GROUP
        ));
    }

    @Override
    protected String getScreenName() {
        return GedikScreen.WATCHLIST.name();
    }

    @Override
    protected Bundle restoreBundle() {
        // restoreBundle and saveBundle form a pair: one serializes the Bundle into the watch-list
        // table state, and the other turns that string back into a Bundle.
        return BundleUtils.deserialize(getApp().getUserPreferences().getWatchListPreferences().getTableState());
    }

    @Override
    protected void saveBundle(Bundle bundle) {
        getApp().getUserPreferences().getWatchListPreferences().setTableState(BundleUtils.serialize(bundle));
    }

    @Override
    protected InstrumentType categoryFromId(int id) {
        // Any id maps back to CATEGORY, and CATEGORY maps to 0, so converting an id to a category
        // and back always yields a consistent single category.
        return CATEGORY;
    }

    @Override
    protected int categoryToInt(InstrumentType category) {
        return 0;
    }

    @Override
    protected String getCategoryName(InstrumentType category) {
        return WATCHLIST_SINGLE_CATEGORY;
    }
}
