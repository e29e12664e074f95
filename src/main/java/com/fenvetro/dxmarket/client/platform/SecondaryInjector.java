package com.fenvetro.dxmarket.client.platform;

import unnamed.PlatformContext;

public final class SecondaryInjector {
    /**
     * Writes platformContext rather than viewModelFactory, which is the field name BaseFragment2
     * uses.
     */
    public static void injectFragmentHandler(BaseFragment2 instance, PlatformContext handler) {
        instance.platformContext = handler;
    }

}
