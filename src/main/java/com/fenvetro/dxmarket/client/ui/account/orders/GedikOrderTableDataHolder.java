/*
 * Supplies the orders screen's column setup to the shared instrument-type table holder. The saved
 * selection is a serialized Bundle in the user preferences' orders column setup. The offered
 * columns come from the application's table columns provider, cast to its Gedik type. The default
 * selection is the base default minus the columns that provider marks as unchecked for that
 * instrument type.
 */
package com.fenvetro.dxmarket.client.ui.account.orders;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.table.InstrumentTypeTableDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlotterColumn;

public class GedikOrderTableDataHolder extends InstrumentTypeTableDataHolder {

    public GedikOrderTableDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    protected String getScreenName() {
        return GedikScreen.ORDERS.name();
    }

    @Override
    protected Bundle restoreBundle() {
        // Reads the same preference that saveBundle writes, so the two must keep using the
        // matching BundleUtils deserialize and serialize pair.
        return BundleUtils.deserialize(getApp().getUserPreferences().ordersColumnsSetup().get());
    }

    @Override
    protected void saveBundle(Bundle bundle) {
        getApp().getUserPreferences().ordersColumnsSetup().set(BundleUtils.serialize(bundle));
    }

    @Override
    public ArrayList<BlotterColumn> getAvailableItems(InstrumentType instrumentType) {
        // The cast throws ClassCastException if the application's provider is not a
        // GedikBaseApplication.TableColumnsProvider.
        return ((GedikBaseApplication.TableColumnsProvider) getApp().getTableColumnsProvider()).getOrderColumns(instrumentType);
    }

    @Override
    protected List<BlotterColumn> getDefaultCheckedAvailableItems(InstrumentType instrumentType) {
        List<BlotterColumn> defaultCheckedAvailableItems = super.getDefaultCheckedAvailableItems(instrumentType);
        // Changes the list the base class returned in place, so that list must be modifiable;
        // removeAll drops every occurrence of each unchecked column.
        defaultCheckedAvailableItems.removeAll(((GedikBaseApplication.TableColumnsProvider) getApp().getTableColumnsProvider())
                .getOrderColumnsUncheckedByDefault(instrumentType));
        return defaultCheckedAvailableItems;
    }

}
