/*
 * Runs UiThreadInvoker tasks as Choreographer frame callbacks: each runnable becomes a FrameTask
 * posted for the next frame, and error reports sent back to the UI are also posted as frame
 * callbacks.
 */
package unnamed;

import android.view.Choreographer;

import com.fenvetro.dxmarket.client.net.ReadyCallback;

public class ChoreographerInvoker extends UiThreadInvoker {
    private final Choreographer choreographer;

    @Override
    protected BlockingTask createTask(ReadyCallback executor, Runnable runnable) {
        return createFrameTask(executor, runnable);
    }

    @Override
    protected void runTask(BlockingTask blockingTask) {
        postFrameTask((FrameTask) blockingTask);
    }

    public ChoreographerInvoker(ReadyCallback cancellableExecutor, Choreographer choreographer) {
        super(cancellableExecutor);
        this.choreographer = choreographer;
    }

    /**
     * Overridable creation and posting hooks; runTask casts to FrameTask, so an override of
     * createTask must still return one.
     */
    protected FrameTask createFrameTask(ReadyCallback cancellableExecutor, Runnable runnable) {
        return new FrameTask(cancellableExecutor, runnable);
    }

    protected void postFrameTask(FrameTask frameTask) {
        choreographer.postFrameCallback(frameTask);
    }

    @Override
    protected void postToUi(final Runnable runnable) {
        // A plain frame callback rather than a FrameTask, so nothing waits on it.
        choreographer.postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                runnable.run();
            }
        });
    }
}
