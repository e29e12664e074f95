/*
 * Builds an order's display title by creating a new Instrument from the application's root module
 * on each call and asking it for the title. The context must belong to a DXMarketApplication, or
 * the cast throws ClassCastException.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.Instrument;
import unnamed.OrderTO;

public class TextFormatter {

    private static DXMarketApplication getApp(Context ctx) {
        return (DXMarketApplication) ctx.getApplicationContext();
    }

    private static Instrument getFormatter(Context context) {
        return getApp(context).getRootModule().createInstrument();
    }

    public static String format(Context context, OrderTO order) {
        return getFormatter(context).getTitle(context, order);
    }

}
