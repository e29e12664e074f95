/*
 * Drives ScrollAnimator through a supplied Handler: each scheduled step is posted as this
 * Runnable, and unschedule removes any pending posts of it.
 */
package unnamed;

import android.os.Handler;

public class SpringBackCompat extends ScrollAnimator implements Runnable {
    private final Handler handler;

    public SpringBackCompat(Handler handler) {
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
