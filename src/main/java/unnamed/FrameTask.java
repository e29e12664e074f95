/*
 * A BlockingTask that runs its task when a Choreographer frame callback fires, ignoring the frame
 * time.
 */
package unnamed;

import android.view.Choreographer;

import com.fenvetro.dxmarket.client.net.ReadyCallback;

public class FrameTask extends BlockingTask implements Choreographer.FrameCallback {

    public FrameTask(ReadyCallback executor, Runnable task) {
        super(executor, task);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        run();
    }
}
