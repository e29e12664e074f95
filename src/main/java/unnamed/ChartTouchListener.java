/*
 * Turns raw touch events on a view into long-press and two-finger scale gestures, and passes the
 * rest to a GestureDetector. A DOWN keeps a copy of the event and posts a delayed message 1 to a
 * Handler. If that message fires before the finger moves past the touch slop, the listener enters
 * long-press mode and ignores later pointers for scaling. A second pointer more than 5 px away
 * starts scaling, and each move reports the span ratio and the midpoint X to Callback.onScale. UP
 * or CANCEL clears the state through reset() and calls onGestureEnd.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ChartTouchListener implements View.OnTouchListener {
    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    private static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public interface Callback {
        void onLongPress(MotionEvent e);

        boolean onScale(float scale, float centerX);

        void onGestureEnd();
    }

    private final Callback listener;
    private final GestureDetector detector;
    private final int touchSlop;

    public ChartTouchListener(Context context, Callback callback, GestureDetector detector) {
        listener = callback;
        this.detector = detector;
        // The detector's own long press is turned off because longPressHandler detects long
        // presses here.
        detector.setIsLongpressEnabled(false);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    private MotionEvent downEvent;
    private boolean longPressing;
    private boolean scaling = false;
    private boolean scaled = false;
    /**
     * Message 1 is posted on each DOWN and runs on the looper of the thread that created this
     * listener. Movement past the slop or a call to reset() cancels it.
     */
    private final Handler longPressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                longPressing = true;
                listener.onLongPress(downEvent);
            }
        }
    };


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        boolean res = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                reset();
                longPressing = false;
                // A copy is kept because the framework reuses the event object passed to onTouch.
                // The copy is the reference point for the slop check and is the event handed to
                // onLongPress.
                downEvent = MotionEvent.obtain(event);
                longPressHandler.removeMessages(1);
                longPressHandler.sendEmptyMessageAtTime(1, event.getDownTime() + tapTimeout + longPressTimeout);
                // Stops parent views from intercepting the rest of this gesture.
                if (v.getParent() != null)
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (longPressing)
                    break;
                // The span is stored as the base for the first ratio. For example, pointers 10 px
                // apart that later move to 20 px give onScale 2.0.
                if ((lastSpan = getSpan(event)) > 5) {
                    scaling = true;
                    scaled = false;
                    res = true;
                    break;
                }
                // pointers too close to scale: handled like a move
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the first DOWN position, so a slow drift past
                // touchSlop also cancels the pending long press.
                float deltaX = downEvent.getX() - event.getX();
                float deltaY = downEvent.getY() - event.getY();
                double distance = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
                if (distance > touchSlop) {
                    longPressHandler.removeMessages(1);
                }
                if (longPressing)
                    break;
                if (scaling) {
                    res = true;
                    float span = getSpan(event);
                    if (span > 5) {
                        // Ratio against the last accepted span: lastSpan 100 and span 120 give
                        // 1.2. lastSpan advances only when onScale returns true, so a rejected
                        // step carries over into the next ratio.
                        float dist = span / lastSpan;
                        if (listener.onScale(dist, getCenterX(event))) {
                            lastSpan = span;
                        }
                    }
                } else if (scaled) {
                    res = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends scaling but sets scaled, so events stay consumed until
                // the gesture finishes.
                if (scaling) {
                    scaling = false;
                    scaled = true;
                    res = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // reset() returns true if a scale happened in this gesture, so the UP is consumed
                // instead of reaching the detector as a tap or fling.
                res = reset();
                listener.onGestureEnd();
                break;
            case MotionEvent.ACTION_CANCEL:
                res = reset();
                listener.onGestureEnd();
                break;
            default:
                // Other actions are consumed only after a scale has happened.
                res = scaled;
                break;
        }
        // Short-circuit: when this class has consumed the event, the GestureDetector never sees
        // it.
        res = res || detector.onTouchEvent(event);
        return res;
    }
    private float lastSpan = 0;
    /**
     * Clears all gesture state and cancels the pending long press. Returns whether a scale had
     * completed since the last reset.
     */
    private boolean reset() {
        if (longPressing) {
            downEvent.recycle();
        }
        longPressing = false;
        downEvent = null;
        longPressHandler.removeMessages(1);
        scaling = false;
        if (scaled) {
            scaled = false;
            return true;
        }
        return false;
    }

    /**
     * Distance between the first two pointers. With one pointer it returns 0, which is below the 5
     * px threshold the callers use.
     */
    private float getSpan(MotionEvent event) {
        if (event.getPointerCount() < 2)
            return 0;
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Midpoint X of the first two pointers, so 100 and 300 give 200. With one pointer it is that
     * pointer's X.
     */
    private float getCenterX(MotionEvent event) {
        if (event.getPointerCount() < 2)
            return event.getX();
        float dx = event.getX(0) + event.getX(1);
        return dx / 2;
    }
}
