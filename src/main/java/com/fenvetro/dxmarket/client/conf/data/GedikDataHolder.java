/*
 * A base for stores that need the Gedik application subtype: getApplication is overridden to
 * return the same object, cast to GedikBaseApplication.
 */
package com.fenvetro.dxmarket.client.conf.data;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

public abstract class GedikDataHolder extends ConfigDataStore {

    @Override
    protected DXMarketApplication getApplication() {
        return getGedikApplication();
    }

    public GedikDataHolder(DXMarketApplication application) {
        super(application);
    }

    protected GedikBaseApplication getGedikApplication() {
        // Throws ClassCastException if the store was built with a DXMarketApplication that is not
        // a GedikBaseApplication.
        return (GedikBaseApplication) super.getApplication();
    }

}
