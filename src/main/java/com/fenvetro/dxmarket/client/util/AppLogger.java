/*
 * Wraps android.util.Log with a fixed tag so that messages reach logcat only while the
 * application's server address holder reports custom servers enabled. Callers create one instance
 * per tag and then use any of the level methods.
 */
package com.fenvetro.dxmarket.client.util;

import android.util.Log;

import com.fenvetro.dxmarket.client.DXMarketApplication;

/**
 * All output is gated on the server holder's custom servers (debug) mode, which is checked on every
 * call.
 */
public class AppLogger {

    private final DXMarketApplication app;
    private final String tag;

    public AppLogger(DXMarketApplication app, String tag) {
        this.app = app;
        this.tag = tag;
    }

    public void info(String msg) {
        if (app.getServerAddressHolder().isCustomServersEnabled()) Log.i(tag, msg);
    }

    public void error(String msg) {
        if (app.getServerAddressHolder().isCustomServersEnabled()) Log.e(tag, msg);
    }

    public void logError(String message, Throwable e) {
        if (app.getServerAddressHolder().isCustomServersEnabled()) {
            Log.e(tag, message, e);
            // Also prints the trace to standard error, so when logging is on the throwable appears
            // twice: once through Log with the message, and once raw.
            e.printStackTrace();
        }
    }

    public void warn(String msg) {
        if (app.getServerAddressHolder().isCustomServersEnabled()) Log.w(tag, msg);
    }

    public void debug(String msg) {
        if (app.getServerAddressHolder().isCustomServersEnabled()) Log.i(tag, msg);
    }
}
