/*
 * Drives FlingAnimator through a supplied Handler: each scheduled step is posted as this Runnable,
 * and unschedule removes any pending posts.
 */
package unnamed;

import android.os.Handler;

public class ScrollerCompat extends FlingAnimator implements Runnable {
    private final Handler handler;

    public ScrollerCompat(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void schedule() {
        handler.post(this);
    }

    @Override
    public void run() {
        step();
    }

    @Override
    protected void unschedule() {
        handler.removeCallbacks(this);
    }
}
