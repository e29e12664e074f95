package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.Instrument;
import unnamed.Order;

/**
 * Any context works here, because it is reduced to the application context before the cast to
 * DXMarketApplication.
 */
public class TextFormatter {

    private static DXMarketApplication getApp(Context ctx) {
        return (DXMarketApplication) ctx.getApplicationContext();
    }

    private static Instrument getFormatter(Context context) {
        return getApp(context).getRootModule().getInstrument();
    }

    public static String format(Context context, Order order) {
        return getFormatter(context).getTitle(context, order);
    }

}
