/*
 * One method; the implementation decides whether the task runs now or later, and on which thread.
 */
package unnamed;

/**
 * Runs the transport's listener callbacks and response distribution on the thread it chooses.
 */
public interface CallbackExecutor {

    void execute(Runnable task);
}
