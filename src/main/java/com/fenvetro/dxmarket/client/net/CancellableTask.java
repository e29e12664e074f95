/*
 * Runnable that can also report whether it has finished.
 */
package com.fenvetro.dxmarket.client.net;

public interface CancellableTask extends Runnable {
  public boolean isDone();
}
