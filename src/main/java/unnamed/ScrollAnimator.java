/*
 * Base class for a short, fixed-distance horizontal scroll. start() runs a 150 ms Scroller with a
 * decelerating interpolator from startX over distanceX, and the subclass schedules step()
 * repeatedly. Each step reports movement to onScrollDelta, then reschedules or calls stop().
 * stop() ends the scroller, calls onScrollEnd, unschedules and unlocks the UI that start() locked.
 */
package unnamed;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public abstract class ScrollAnimator implements ChartSpringBack {
    private ChartScrollCallbacks listener;
    private Scroller scroller;
    private int currentX = 0;

    @Override
    public void start(ChartScrollCallbacks callbacks, Context context, final int startX, final int distanceX) {
        DXMarketApplication.lockUi(4L);
        scroller = new Scroller(context, new DecelerateInterpolator());
        scroller.startScroll(startX, 0, distanceX, 0, 150);
        currentX = startX;
        schedule();
        listener = callbacks;
    }

    protected abstract void schedule();

    protected abstract void unschedule();

    protected final void step() {
        if (scroller == null)
            return;
        boolean finished = !scroller.computeScrollOffset();
        int x = scroller.getCurrX();
        // Old minus new, so a scroll from 0 with distanceX 30 reports deltas that add up to -30.
        int delta = currentX - x;
        if (delta != 0) {
            listener.onScrollDelta(delta);
            currentX = x;
        }
        if (!finished) {
            schedule();
        } else {
            stop();
        }
    }

    public void stop() {
        if (scroller != null) {
            scroller.forceFinished(true);
            scroller = null;
            listener.onScrollEnd();
            listener = null;
            unschedule();
        }
        DXMarketApplication.unlockUi(4L);
    }
}
