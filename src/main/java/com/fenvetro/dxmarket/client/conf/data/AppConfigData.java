/*
 * A ConfigData whose stores are created by reflection: each requested store class is built through
 * its public constructor that takes a DXMarketApplication, passing in the application given here.
 */
package com.fenvetro.dxmarket.client.conf.data;

import android.util.Log;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import java.lang.reflect.Constructor;

public class AppConfigData extends ConfigData {

    private final DXMarketApplication application;

    public AppConfigData(DXMarketApplication application) {
        this.application = application;
    }

    @Override
    protected ConfigDataStore createHolder(Class<? extends ConfigDataStore> clazz) {
        // getConstructor only finds a public constructor declared with exactly
        // DXMarketApplication, so a subtype parameter or a missing constructor throws. The error
        // and any cause are logged, then rethrown inside an IllegalStateException, so this method
        // never returns null.
        try {
            Constructor<? extends ConfigDataStore> constructor = clazz
                    .getConstructor(DXMarketApplication.class);
            return constructor.newInstance(application);
        } catch (Exception e) {
            Log.e("DXM", e.getMessage(), e);
            Throwable cause = e.getCause();
            if (cause != null) {
                Log.e("DXM", cause.getMessage(), cause);
            }
            throw new IllegalStateException(e);
        }
    }

}
