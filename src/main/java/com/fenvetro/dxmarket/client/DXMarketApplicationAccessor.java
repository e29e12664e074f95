/*
 * Static setters that write the application's protected configStore and sessionStore fields
 * directly, replacing what initStorages created; objects built in onCreate keep the old stores,
 * while later getter calls see the new ones.
 */
package com.fenvetro.dxmarket.client;

import unnamed.AccountChangeHandler;
import unnamed.MessageEvents;

public final class DXMarketApplicationAccessor {

    public static void setConfigStore(DXMarketApplication dxMarketApplication, MessageEvents value) {
        dxMarketApplication.configStore = value;
    }

    public static void setSessionStore(DXMarketApplication dxMarketApplication, AccountChangeHandler value) {
        dxMarketApplication.sessionStore = value;
    }
}
