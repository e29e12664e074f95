/*
 * Drives ScrollAnimator from Choreographer frames: each scheduled step runs on the next frame
 * callback, and unschedule removes a pending one.
 */
package unnamed;

import android.view.Choreographer;

public class ModernSpringBack extends ScrollAnimator implements Choreographer.FrameCallback {
    @Override
    public void doFrame(long frameTimeNanos) {
        step();
    }

    @Override
    protected void schedule() {
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    protected void unschedule() {
        Choreographer.getInstance().removeFrameCallback(this);
    }
}
