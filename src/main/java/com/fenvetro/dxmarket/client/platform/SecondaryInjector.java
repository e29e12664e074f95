package com.fenvetro.dxmarket.client.platform;

import unnamed.PlatformContext;

public final class SecondaryInjector {
    /**
     * Writes platformContext rather than viewModelFactory, which is the field name BaseTitledFragment
     * uses.
     */
    public static void injectFragmentHandler(BaseTitledFragment instance, PlatformContext handler) {
        instance.platformContext = handler;
    }

    /**
     * For the fragments that are not BaseTitledFragment; the setter also serves BaseTitledFragment, which
     * keeps the factory as platformContext.
     */
    public static void injectFragmentHandler(BaseFragment instance, PlatformContext handler) {
        instance.setViewModelFactory(handler);
    }

}
