/*
 * Turns a validated deep link on the main side into navigation or bus events, based on the screen
 * and instrument query parameters.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import android.content.Intent;
import android.net.Uri;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation;
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItemClickEvent;

import unnamed.Dispatcher;

public class MainDeepLinkHandler implements DeepLinkHandler {

    private final Dispatcher eventBus;
    /**
     * When false, a register link does nothing here, because it falls through both chains without
     * a match.
     */
    private final boolean canRegister;
    private final DXMarketApplication application;

    public MainDeepLinkHandler(Dispatcher eventBus, boolean canRegister,
            DXMarketApplication application) {
        this.eventBus = eventBus;
        this.canRegister = canRegister;
        this.application = application;
    }

    @Override
    public void handle(Intent intent) {
        Uri data = intent.getData();

        String screen = data.getQueryParameter("screen");
        String instrument = data.getQueryParameter("instrument");

        if (("register".equals(screen)) && canRegister) {
            application.createNavigation().navigate(new RegistrationNavigation(AuthScreen.REGISTRATION));
        } else if ("theme".equals(screen)) {
            eventBus.post(new SettingsItemClickEvent(this, SettingsItem.THEME));
        } else if ("watchlist".equals(screen)) {
            String watchlistIdString = data.getQueryParameter("id");
            if (watchlistIdString != null) {
                // Integer.parseInt throws NumberFormatException for an id outside int range, for
                // example 3000000000, because the router's pattern does not limit length.
                int watchlistId = Integer.parseInt(watchlistIdString);
                eventBus.post(new WatchlistEvent(this, watchlistId));
            }
        }

        // This second chain runs whatever the first one did. Since register, theme and watchlist
        // never equal analysis or order_editor, at most one action fires per link. Links without
        // an instrument stop here.
        if (instrument == null) return;
        if ("analysis".equals(screen)) {
            eventBus.post(new AnalysisEvent(this, instrument));
        } else if ("order_editor".equals(screen)) {
            // The side defaults to buy: only an exact lowercase "sell" gives false, so a missing
            // side or "SELL" means buy. The price is passed unparsed and is null when absent.
            eventBus.post(new OrderEditorEvent(this, instrument, data.getQueryParameter("price"),
                    !"sell".equals(data.getQueryParameter("side"))));
        }
    }

}
