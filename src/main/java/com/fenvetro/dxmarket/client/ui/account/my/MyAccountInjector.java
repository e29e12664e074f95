/*
 * Injects the view model factory into an OsmMyAccountFragment by writing its field directly.
 */
package com.fenvetro.dxmarket.client.ui.account.my;

import unnamed.PlatformContext;

public final class MyAccountInjector {
    public static void injectHelper(final OsmMyAccountFragment obj, PlatformContext viewModelFactory) {
        obj.viewModelFactory = viewModelFactory;
    }
}
