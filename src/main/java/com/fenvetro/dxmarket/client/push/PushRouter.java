/*
 * Reads the screen name and its keys from an intent's extras and turns them into one navigation
 * request. Trades open the order instrument screen with a status filter and an optional type. News
 * opens by id, and alerts open a symbol only when one is given.
 */
package com.fenvetro.dxmarket.client.push;

import android.content.Intent;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.navigation.NewsDetailRequest;
import com.fenvetro.dxmarket.client.navigation.OrderInstrumentRequest;
import com.fenvetro.dxmarket.client.navigation.SymbolRequest;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter;

/**
 * Sends the screen named by the extras of a push notification or the orders widget (see
 * PushDeepLinkHelper) to the application's router. Intents without such a screen are left alone.
 */
public final class PushRouter {

    private PushRouter() {
    }

    public static void handleIntent(DXMarketApplication app, Intent intent) {
        // A missing screen extra gives null, which matches no branch, so the intent is ignored.
        String screen = intent.getStringExtra("screen");
        if ("trades".equals(screen)) {
            // An absent type is passed on as null; a present one must be a constant name of
            // InstrumentType.
            String type = intent.getStringExtra("trades.instrument_type");
            app.getNavigator().navigate(new OrderInstrumentRequest(OrderStatusFilter.fromIntent(intent),
                    type != null ? InstrumentType.valueOf(type) : null, true));
        } else if ("news".equals(screen)) {
            // The news id is not checked, so a missing one reaches NewsDetailRequest as null.
            app.getNavigator().navigate(new NewsDetailRequest(intent.getStringExtra("news.id")));
        } else if ("alerts".equals(screen) && intent.getStringExtra("alerts.symbol") != null) {
            // Alerts without a symbol extra fall through and do nothing.
            app.getNavigator().navigate(new SymbolRequest(intent.getStringExtra("alerts.symbol")));
        }
    }
}
