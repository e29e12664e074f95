/*
 * Keeps the column setup of the portfolio positions table per instrument type. The chosen columns
 * are saved as a serialized Bundle in the portfolioColumnsSetup user preference and restored from
 * it. The available columns come from the application's columns provider, and the default
 * selection drops that provider's hidden columns.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio;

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

public class GedikPositionsTableDataHolder extends InstrumentTypeTableDataHolder {

	public GedikPositionsTableDataHolder(DXMarketApplication app) {
		super(app);
	}

	@Override
	protected String getScreenName() {
		return GedikScreen.MY_PORTFOLIO.name();
	}

	@Override
	protected Bundle restoreBundle() {
		return BundleUtils.deserialize(getApp().getUserPreferences().portfolioColumnsSetup().get());
	}

	@Override
	protected void saveBundle(Bundle bundle) {
		getApp().getUserPreferences().portfolioColumnsSetup().set(BundleUtils.serialize(bundle));
	}

	@Override
	public ArrayList<BlotterColumn> getAvailableItems(InstrumentType instrumentType) {
		return ((GedikBaseApplication.ColumnsProvider)getApp().getColumnsProvider()).getAvailableColumns(instrumentType);
	}

	/**
	 * Items which had been turned on by default
	 */
	@Override
	protected List<BlotterColumn> getDefaultCheckedAvailableItems(InstrumentType instrumentType) {
		List<BlotterColumn> ci = super.getDefaultCheckedAvailableItems(instrumentType);
		// removeAll changes the superclass's list in place, so that list must be mutable. Both
		// casts throw ClassCastException if the provider is not a
		// GedikBaseApplication.ColumnsProvider.
		ci.removeAll(((GedikBaseApplication.ColumnsProvider)getApp().getColumnsProvider()).getHiddenColumns(instrumentType));
		return ci;
	}
}
