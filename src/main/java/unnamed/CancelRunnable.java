/*
 * Calls cancel on its AbstractRequest when run; AbstractRequest hands it to ObserverWrapper as the
 * data-change callback.
 */
package unnamed;

public class CancelRunnable implements Runnable {

  private AbstractRequest owner = null;

  CancelRunnable(final AbstractRequest owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.cancel();
  }
}
