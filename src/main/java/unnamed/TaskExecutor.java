package unnamed;

/**
 * TaskExecutor runs the given tasks.
 */

public interface TaskExecutor {
    /**
     * SubscriptionRequest hands ResetTask to it after a subscription update.
     */
    void execute(Runnable task);
}
