/*
 * Callback through which the server holder reports the debug-mode flag after a reload.
 */
package com.fenvetro.dxmarket.client.net.address;

public interface ServerChangeListener {

    void onCustomModeChanged(boolean custom);
}
