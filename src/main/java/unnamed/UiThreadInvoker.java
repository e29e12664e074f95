/*
 * Runs a runnable as a subclass-posted BlockingTask and blocks the caller until it finishes.
 * Unless the runnable is an unfinished CancellableTask, it first waits for the application UI to
 * go idle. A failure from the task is logged and rethrown as a RuntimeException in a later UI
 * post, not in the caller.
 */
package unnamed;

import android.util.Log;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.net.CancellableTask;
import com.fenvetro.dxmarket.client.net.ReadyCallback;

public abstract class UiThreadInvoker<T extends BlockingTask> implements TaskExecutor {
    private final ReadyCallback executor;

    public UiThreadInvoker(ReadyCallback executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        boolean isCancellableTask = runnable instanceof CancellableTask;
        // A runnable that is not a CancellableTask always waits for an idle UI; a CancellableTask
        // waits only when it is already done.
        if (isCancellableTask ? ((CancellableTask)runnable).isDone() : true) {
            awaitApplication();
        }
        T task = createTask(executor, runnable);
        runTask(task);
        try {
            // Calling execute on the thread that runs posted tasks would wait forever; an
            // interrupt is swallowed and execution moves on to the error check.
            task.awaitCompletion();
        } catch (InterruptedException ignored) {
        }

        Throwable error;
        if ((error = task.getError()) != null) {
            postToUi(new Runnable() {
                @Override
                public void run() {
                    Log.e("DXM-MOBTR", "invokeAndWait failed", error);
                    throw new RuntimeException(error);
                }
            });
        }
    }

    private void awaitApplication() {
        try {
            DXMarketApplication.awaitUiIdle();
        } catch (InterruptedException e) {
            Log.e("DXM-MOBTR", "UI intensive await interrupted");
        }
    }

    protected abstract T createTask(ReadyCallback executor, Runnable runnable);

    protected abstract void runTask(T frameTask);

    protected abstract void postToUi(Runnable runnable);
}
