/*
 * Single no-argument callback for signalling that something is ready.
 */
package com.fenvetro.dxmarket.client.net;

public interface ReadyCallback {
  void onReady();
}
