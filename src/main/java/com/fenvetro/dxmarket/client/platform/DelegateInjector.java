/*
 * Assigns a PlatformContext directly to a BaseFragment's viewModelFactory field.
 */
package com.fenvetro.dxmarket.client.platform;

import unnamed.PlatformContext;

public final class DelegateInjector {
    public static void injectDelegateHandler(BaseFragment instance, PlatformContext handler) {
        instance.viewModelFactory = handler;
    }

}
