/*
 * Callback through which a connection reports its status as a string.
 */
package com.fenvetro.dxmarket.client.net;

public interface ConnectionStateListener {
    void notifyConnectionState(String status);
}
