/*
 * Runs one request at a time: startRequest builds a LiveObject and its ChangeRequest through the
 * two subclass hooks, and cancel tears both down again. An ObserverWrapper added to the request
 * runs a CancelRunnable on dataChanged, so the first data change cancels this controller before
 * the wrapped stateListener hears of it.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public abstract class AbstractRequest implements RequestController {

  /**
   * Shared by every instance, so generated names keep increasing across all requests, e.g. the
   * very first start() yields "InsistentAction1".
   */
  private static int requestCounter = 1;
  private final RequestContext provider;
  private final LiveObjectStateListener stateListener;
  private LiveObject request;
  private ObserverWrapper observer;
  private boolean executing;
  private ChangeRequest task;

  protected AbstractRequest(final RequestContext provider, final LiveObjectStateListener stateListener) {
    this.provider = provider;
    this.stateListener = stateListener;
  }

  @Override
  public boolean start() {
    final String requestName = "InsistentAction" + requestCounter++;
    return startRequest(requestName);
  }

  @Override
  public boolean isExecuting() {
    return executing;
  }

  @Override
  public void cancel() {
    if (request != null) {
      if (observer != null) {
        // The listener chain is told before it is detached, so stateListener still receives
        // becomeInactive for this request.
        observer.becomeInactive(request);
        request.removeListener(observer);
        observer = null;
      }

      if (provider != null) {
        provider.unregister(request.getId());
      }
      request.setCallback(null);
      request = null;
    }
    task = null;
    executing = false;
  }

  public boolean startRequest(final String requestId) {
    boolean retValue;
    // A second start while executing throws rather than returning false, so the method only ever
    // returns true.
    if (!executing) {
      executing = true;
      retValue = true;
      final Runnable callback = new CancelRunnable(this);
      observer = new ObserverWrapper(callback, stateListener);
      request = createRequest(requestId, provider);
      request.addListener(observer);
      // createTask receives the freshly built request, so createRequest must run first.
      task = createTask(request);
      request.setVersionForced(task, task.isLocal());
    } else {
      throw new IllegalStateException("Previous request is still executing");
    }
    return retValue;
  }

  protected abstract LiveObject createRequest(final String requestId,
      final RequestContext provider);

  protected abstract ChangeRequest createTask(final LiveObject request);
}
