/*
 * Maps instrument types to the category keys of the abstract table data holder, using the enum
 * name as the category name and the type's own index for conversion to and from an int.
 */
package com.fenvetro.dxmarket.client.ui.account.table;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;

/**
 * Table data holder for separate instrument types.
 */
public abstract class InstrumentTypeTableDataHolder extends AbstractTableDataHolder<InstrumentType> {

	public InstrumentTypeTableDataHolder(DXMarketApplication application) {
		super(application);
	}

	@Override
	protected String getCategoryName(InstrumentType instType) {
		return instType.name();
	}

	@Override
	protected int categoryToInt(InstrumentType instType) {
		return instType.getIndex();
	}

	@Override
	protected InstrumentType categoryFromId(int id) {
		return InstrumentType.fromIndex(id);
	}
}
