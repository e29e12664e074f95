/*
 * Wakes threads waiting on this object through a flag guarded by its monitor. signal sets the flag
 * and notifies all waiters; await returns at once if the flag is already set, otherwise waits up
 * to the timeout, and clears the flag either way. Each step is logged at debug level with the
 * thread and signal name.
 */
package unnamed;

public class LoggedSignal {

  private static final DebugLog log = DebugLog.getLogger(LoggedSignal.class);
  private boolean signaled = false;
  private final String name;

  public LoggedSignal(final String name) {
    this.name = name;
  }

  public void signal() {
    if (log.isDebugEnabled()) log.debug(formatMessage("signal"));
    synchronized (this) {
      if (log.isDebugEnabled()) log.debug(formatMessage("notifyAll"));
      // The flag keeps a signal sent before await from being lost.
      signaled = true;
      notifyAll();
    }
  }

  public void await(long timeout) throws InterruptedException {
    if (log.isDebugEnabled()) log.debug(formatMessage("await"));
    synchronized (this) {
      if (!signaled) {
        long blockTime = System.currentTimeMillis();
        if (log.isDebugEnabled()) log.debug(formatMessage("will await"));
        // Per Object.wait, a timeout of 0 waits until notified; otherwise it also returns when the
        // timeout passes without a signal.
        wait(timeout);
        if (log.isDebugEnabled())
          log.debug(
              formatMessage(
                  "has been blocked for " + (System.currentTimeMillis() - blockTime) + "ms"));
      } else {
        if (log.isDebugEnabled()) log.debug(formatMessage("already signaled"));
      }
      // Consumes the signal, so the next await blocks again.
      signaled = false;
    }
  }

  private String formatMessage(final String message) {
    return "[" + Thread.currentThread().getName() + "]" + name + ": " + message;
  }
}
