/*
 * Fixes the generic holder to GedikScreen keys and InstrumentType values, with
 * InstrumentType.fromApplication supplying every screen's default type.
 */
package com.fenvetro.dxmarket.client.ui.account;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;

public class GedikAccountDataHolder extends AccountDataHolder<GedikScreen, InstrumentType> {
    public GedikAccountDataHolder(DXMarketApplication application) {
        super(application, InstrumentType.fromApplication(application));
    }
}
