package unnamed;

import android.view.Choreographer;

import com.fenvetro.dxmarket.client.net.ReadyCallback;

/**
 * Runs each callback in the next frame on the choreographer's (main) thread and blocks the
 * calling dispatch thread until it has run. A callback that throws makes the owner's onReady run,
 * through BlockingTask.
 */
public class ChoreographerExecutor implements CallbackExecutor {

    private final ReadyCallback owner;
    private final Choreographer choreographer;

    public ChoreographerExecutor(ReadyCallback owner, Choreographer choreographer) {
        this.owner = owner;
        this.choreographer = choreographer;
    }

    @Override
    public void execute(Runnable task) {
        FrameTask frameTask = new FrameTask(owner, task);
        choreographer.postFrameCallback(frameTask);
        try {
            frameTask.awaitCompletion();
        } catch (InterruptedException e) {
            // The dispatch thread is being stopped; keep its interrupt for the dispatch loop.
            Thread.currentThread().interrupt();
        }
    }
}
