/*
 * Static setters, one per field, that write component-provided objects directly into the
 * application's fields. The private constructor keeps the class from being instantiated.
 */
package com.fenvetro.dxmarket.client;

import unnamed.AppPreferences;
import unnamed.MessageEvents;
import unnamed.PlatformContext;

/**
 * Sets the component's objects into the base application's fields.
 */
public final class DXMarketApplicationInjector {

    private DXMarketApplicationInjector() {
    }

    /**
     * The component's logger replaces the message store the application would otherwise create.
     */
    public static void injectLogger(DXMarketApplication instance, MessageEvents logger) {
        instance.configStore = logger;
    }

    public static void injectPreferences(DXMarketApplication instance, AppPreferences preferences) {
        // The preferences object is stored in the field named dataHolderFactory.
        instance.dataHolderFactory = preferences;
    }

    public static void injectViewModelFactory(DXMarketApplication instance, PlatformContext factory) {
        instance.viewModelFactory = factory;
    }
}
