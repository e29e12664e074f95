/*
 * Base holder for the Gedik application. getDxApplication is routed through getGedikApplication,
 * which casts the context's application to GedikBaseApplication, so the running application must
 * be of that type.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import unnamed.Listener;

public abstract class GedikGenericViewHolder<T> extends GenericViewHolder<T> {

    @Override
    protected DXMarketApplication getDxApplication() {
        return getGedikApplication();
    }

    public GedikGenericViewHolder(Context context, View anchor, Listener topLevel) {
        super(context, anchor, topLevel);
    }

    protected GedikBaseApplication getGedikApplication() {
        return (GedikBaseApplication) super.getDxApplication();
    }
}
