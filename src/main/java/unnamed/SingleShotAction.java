package unnamed;

public class SingleShotAction {

  private final Runnable body;
  private final Runnable finish;
  private boolean fresh = true;

  /**
   * Creates an object representing an action which can be executed only once.
   *
   * @param body The actual action
   * @param finish A second runnable kept with the action; it is not run by this class
   */
  SingleShotAction(Runnable body, Runnable finish) {
    this.finish = finish;
    this.body = body;
  }

  private void checkNotSet() {
    if (!fresh) {
      throw new IllegalStateException("Result was already set before!");
    }
  }

  private void markSet() {
    fresh = false;
  }

  /**
   * Throws if the action already ran. The flag is set only after body returns, so a body that
   * throws can be executed again.
   */
  public void execute() {
    checkNotSet();
    body.run();
    markSet();
  }
}
