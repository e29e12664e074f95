/*
 * Queues one message per setting and handles it on the looper's thread. The handler builds an
 * UpdatePushTokenRequest over a fresh ConnectionHelper for the application and starts it. The
 * handler itself is given to both the helper and the request as their listener. Of the callbacks
 * it receives, only onDisconnect acts, by running onDone; the four LiveObject state callbacks do
 * nothing. quit stops the looper once messages already due have been handled.
 */
package com.fenvetro.dxmarket.client.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.LiveObject;
import unnamed.ConnectionHelper;
import unnamed.DisconnectListener;
import unnamed.UpdatePushTokenRequest;
import unnamed.LiveObjectStateListener;
import unnamed.UserSetting;

/**
 * Sends user settings to the server from its looper's thread, one request per setting; onDone runs
 * when a request completes.
 */
public class ServiceHandler extends Handler implements LiveObjectStateListener, DisconnectListener {

    private final DXMarketApplication application;
    private final Runnable onDone;

    public ServiceHandler(Looper looper, DXMarketApplication application, Runnable onDone) {
        super(looper);
        this.application = application;
        this.onDone = onDone;
    }

    public void sendMessage(UserSetting setting) {
        // The setting travels in msg.obj; handleMessage ignores the what value 0.
        sendMessage(obtainMessage(0, setting));
    }

    @Override
    public void handleMessage(Message msg) {
        // Each message gets its own helper and request, so several settings queued in a row start
        // several independent requests.
        new UpdatePushTokenRequest(new ConnectionHelper(application, this), this, (UserSetting) msg.obj).start();
    }

    public void quit() {
        getLooper().quitSafely();
    }

    @Override
    public void onDisconnect(Object source, boolean navBarModelChanged) {
        onDone.run();
    }

    @Override
    public void becomeInactive(LiveObject subscription) {
    }

    @Override
    public void becomeUpToDate(LiveObject subscription) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject subscription) {
    }

    @Override
    public void dataChanged(LiveObject subscription) {
    }
}
