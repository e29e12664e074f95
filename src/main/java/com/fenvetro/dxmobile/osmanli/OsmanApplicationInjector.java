/*
 * Static helpers that hand the navigator and the session storage to an OsmanApplication; the
 * storage goes in through setAuthManager.
 */
package com.fenvetro.dxmobile.osmanli;

import com.fenvetro.dxmarket.client.navigation.Router;

import unnamed.DataSession;

/**
 * Sets the component's navigator and session storage into OsmanApplication's injected fields.
 */
public final class OsmanApplicationInjector {

    /**
     * Private, so the class holds only its static injectors.
     */
    private OsmanApplicationInjector() {
    }

    public static void injectNavigator(OsmanApplication instance, Router navigator) {
        instance.setRouter(navigator);
    }

    public static void injectAppStorage(OsmanApplication instance, DataSession appStorage) {
        instance.setAuthManager(appStorage);
    }
}
