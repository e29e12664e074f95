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

    /**
     * For the fragments that are not BaseFragment2; the setter also serves BaseFragment2, which
     * keeps the factory as platformContext.
     */
    public static void injectFragmentHandler(BaseFragment instance, PlatformContext handler) {
        instance.setViewModelFactory(handler);
    }

}
