/*
 * Singleton TaskExecutor that runs each Runnable at once on the calling thread, so any exception
 * it throws reaches the caller of execute.
 */
package unnamed;

public final class DirectExecutor implements TaskExecutor {

  private static final TaskExecutor INSTANCE = new DirectExecutor();

  private DirectExecutor() {
  }

  public static TaskExecutor getInstance() {
    return INSTANCE;
  }

  @Override
  public void execute(final Runnable runnable) {
    runnable.run();
  }
}
