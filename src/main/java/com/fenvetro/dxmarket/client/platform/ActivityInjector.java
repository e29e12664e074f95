/*
 * Assigns a PlatformContext to an activity's viewModelFactory field by writing the field directly.
 */
package com.fenvetro.dxmarket.client.platform;

import unnamed.PlatformContext;

public final class ActivityInjector {
    public static void injectActivityHandler(DaggerActivity instance, PlatformContext handler) {
        instance.viewModelFactory = handler;
    }

}
