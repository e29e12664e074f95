/*
 * Acts on deep links on the login side by reading the screen query parameter. A register screen
 * opens registration, a theme screen posts a theme settings click on the bus, and any other screen
 * passes the whole URI to the login presenter's setDeepLinkUri.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import android.content.Intent;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.navigation.RegistrationRequest;
import com.fenvetro.dxmarket.client.ui.auth.LoginPresenter;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItemClickEvent;

import unnamed.Dispatcher;

public class AuthDeepLinkHandler implements DeepLinkHandler {

    private LoginPresenter authRouter;
    private final Dispatcher eventBus;
    private DXMarketApplication application;

    public AuthDeepLinkHandler(LoginPresenter authRouter, Dispatcher eventBus, DXMarketApplication application) {
        this.authRouter = authRouter;
        this.eventBus = eventBus;
        this.application = application;
    }

    @Override
    public void handle(Intent intent) {
        // getData is not null-checked here; DeepLinkRouter.onDeepLink checks it before calling
        // handle. A missing screen parameter makes this call do nothing.
        String screen = intent.getData().getQueryParameter("screen");
        if (screen == null) return;

        if ("register".equals(screen)) {
            // Registration opens unconditionally here, whereas MainDeepLinkHandler checks
            // canRegister first.
            application.createNavigation().navigate(new RegistrationRequest());
        } else if ("theme".equals(screen)) {
            eventBus.post(new SettingsItemClickEvent(this, SettingsItem.THEME));
        } else {
            // order_editor, analysis and watchlist links all end up here.
            authRouter.setDeepLinkUri(intent.getData());
        }
    }

}
