package com.fenvetro.dxmarket.client.net;

/**
 * Listener to receive all events when session established to server.
 */
public interface SessionListener {
    void onDisconnect();

    void onSessionReset();

    void onSessionEstablished();
}
