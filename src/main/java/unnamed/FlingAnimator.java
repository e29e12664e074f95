/*
 * Base class for a horizontal fling. start() flings a Scroller at half the given velocity, bounded
 * between 0 and maxX, and has the subclass schedule steps. Each step() reports movement to
 * onFlingDelta and then either reschedules or calls stop(). stop() calls onFlingEnd and unlocks
 * the UI that start() locked.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public abstract class FlingAnimator implements FlingScroller {
    private ChartTouchCallbacks listener;
    private Scroller scroller;
    private int currentX = 0;

    @Override
    public void start(ChartTouchCallbacks callbacks, Context context, final int startX, final int maxX, final float velocityX) {
        DXMarketApplication.lockUi(4L);
        scroller = new Scroller(context);
        scroller.fling(startX, 0, (int) velocityX / 2, 0, 0, maxX, 0, 0);
        currentX = startX;
        schedule();
        listener = callbacks;
    }

    protected abstract void schedule();

    protected void unschedule() {
    }

    public final void step() {
        if (!isRunning())
            return;
        boolean finished = !scroller.computeScrollOffset();
        int x = scroller.getCurrX();
        // Old minus new, so a move from 100 to 90 reports +10.
        int delta = currentX - x;
        if (delta != 0) {
            listener.onFlingDelta(delta);
            currentX = x;
        }
        if (!finished) {
            schedule();
        } else {
            stop();
        }
    }

    public final boolean isRunning() {
        return scroller != null;
    }

    @Override
    public final void stop() {
        if (!isRunning())
            return;
        scroller.forceFinished(true);
        scroller = null;
        unschedule();
        listener.onFlingEnd();
        listener = null;
        DXMarketApplication.unlockUi(4L);
    }
}
