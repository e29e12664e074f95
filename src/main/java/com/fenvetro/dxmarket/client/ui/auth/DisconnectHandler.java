/*
 * Reacts to every disconnect the same way, showing the connection-lost message through the config
 * store; neither the source nor whether the user asked for the disconnect changes anything.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.AppResources;
import unnamed.DisconnectListener;

public class DisconnectHandler implements DisconnectListener {

    private final DXMarketApplication application;

    public DisconnectHandler(DXMarketApplication application) {
        this.application = application;
    }

    @Override
    public void onDisconnect(Object source, boolean requestedByUser) {
        application.getConfigStore().showFormattedMessage(AppResources.R_strings.connection_lost, new Object[0]);
    }

}
