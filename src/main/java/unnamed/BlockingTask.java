/*
 * Wraps a runnable so that another thread can block until it has run. run executes the task; on
 * failure it records the throwable and signals the ready callback. It then marks completion and
 * wakes a thread waiting in awaitCompletion.
 */
package unnamed;

import com.fenvetro.dxmarket.client.net.ReadyCallback;

public abstract class BlockingTask {
    private final ReadyCallback executor;
    private final Runnable task;
    private boolean done = false;
    private Throwable error;

    public BlockingTask(ReadyCallback executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            error = e;
            executor.onReady();
        } finally {
            // Completion is flagged in finally under the monitor, so awaitCompletion wakes whether
            // the task succeeded or threw, and the loop there also covers a run that finished
            // before the wait began.
            synchronized (this) {
                done = true;
                notify();
            }
        }
    }

    public Throwable getError() {
        return error;
    }

    public synchronized void awaitCompletion() throws InterruptedException {
        while (!done) {
            wait();
        }
    }
}
