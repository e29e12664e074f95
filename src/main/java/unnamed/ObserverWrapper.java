/*
 * Forwards the four LiveObject state callbacks to a delegate listener, and on dataChanged first
 * runs an extra callback. AbstractRequest uses it with a CancelRunnable, so a data change cancels
 * the request before the delegate hears of it.
 */
package unnamed;

class ObserverWrapper implements LiveObjectStateListener {

  private final Runnable callback;
  private final LiveObjectStateListener delegate;

  public ObserverWrapper(final Runnable callback, final LiveObjectStateListener delegate) {
    this.callback = callback;
    this.delegate = delegate;
  }

  @Override
  public void becomeInactive(final LiveObject request) {
    delegate.becomeInactive(request);
  }

  @Override
  public void becomeNotUpToDate(final LiveObject request) {
    delegate.becomeNotUpToDate(request);
  }

  @Override
  public void becomeUpToDate(final LiveObject request) {
    delegate.becomeUpToDate(request);
  }

  @Override
  public void dataChanged(final LiveObject request) {
    // Order matters: the cancel runs first, so the delegate receives becomeInactive and then
    // dataChanged for the same request.
    callback.run();
    delegate.dataChanged(request);
  }
}
