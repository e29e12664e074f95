/*
 * Logger with a fixed tag that writes info-level messages only while the application's build
 * config reports enabled. The flag is read on every log call, so a change applies to the next
 * message.
 */
package com.fenvetro.dxmarket.client.util;

import android.util.Log;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public class RequestKey {

    private final DXMarketApplication app;
    private final String tag;

    public RequestKey(DXMarketApplication app, String tag) {
        this.app = app;
        this.tag = tag;
    }

    public void log(String message) {
        if (isEnabled()) Log.i(tag, message);
    }

    private boolean isEnabled() {
        return app.getBuildConfig().isEnabled();
    }
}
