/*
 * A swipeable row: child 0 slides left by offset through translationX and uncovers action views
 * placed against the right edge, with the last child square until it is dragged past maxOffset and
 * grows. A GestureDetector turns scrolls into setOffset calls, and lifting the finger calls
 * settle, which animates the row closed, to maxOffset, or to the full width followed by onSwiped.
 * setOffset reports states 0 and 1 to the ActionListener and starts the last view's width
 * animation, which reports state 2 when it ends. maxOffset is only set in onLayout, so opening and
 * settling rely on a layout pass having run.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * View that can reveal actions by swipe.
 * <p>
 * Requires subview order:
 * <ol>
 * <li>View. Main view - always visible</li>
 * <li>One or more action views</li>
 * <li>Last view, widened when swiped past the action views</li>
 * </ol>
 */
public class WatchListActionViewGroup extends ViewGroup implements GestureDetector.OnGestureListener {

    private final GestureDetector gestureDetector;
    /**
     * Distance in pixels that the main view is shifted left; setOffset clamps it to at least 0.
     */
    private float offset = 0;
    /**
     * One square slot per non-main child: four children at height 100 give (4 - 1) * 100 = 300.
     */
    private int maxOffset;
    /**
     * While true, onInterceptTouchEvent returns false, so children receive touches first.
     */
    private boolean locked;
    /**
     * A value of -1 means unset: the next onMeasure sets it to the height, which makes the last
     * view square.
     */
    private int lastViewWidth = -1;

    private int height;
    private ActionListener listener;
    /**
     * Non-null only while the last-view width animation runs; setOffset starts no second one until
     * it ends.
     */
    private ValueAnimator animator;
    private boolean optionsEnabled;
    /**
     * When true, settle needs three times maxOffset before it treats a drag as a full swipe.
     */
    private boolean singleOption;

    public WatchListActionViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, this);
        listener = ActionListener.NONE;
        // Without this, getChildDrawingOrder is ignored and the main view would not be drawn on
        // top.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOptionsEnabled(boolean enabled) {
        optionsEnabled = enabled;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public WatchListActionViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Closes the row at once, with no animation, and drops any widened last-view width so it is
     * measured square again.
     */
    public void reset() {
        offset = 0;
        lastViewWidth = -1;
        getMainView().setTranslationX(offset);
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Settling starts before the detector sees the event; returning true keeps the rest of the
        // gesture coming to this view.
        boolean cancel = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
        if (cancel) {
            settle();
        }

        gestureDetector.onTouchEvent(event);

        return true;
    }

    private void settle() {
        ValueAnimator valueAnimator;
        // With maxOffset 200 the drag must pass 200, or 600 for a single option, to complete a
        // swipe; otherwise it snaps to 200 above 100 and to 0 at or below 100.
        int limit = singleOption ? 3 * maxOffset : maxOffset;
        if (offset > limit) {
            // Slides the main view fully off, and onSwiped fires only after that animation ends.
            valueAnimator = ValueAnimator.ofFloat(offset, getMeasuredWidth());
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onSwiped();
                }
            });
        } else {
            // Integer division, so a maxOffset of 101 gives a threshold of 50.
            if (offset > maxOffset / 2) {
                valueAnimator = ValueAnimator.ofFloat(offset, maxOffset);
            } else {
                valueAnimator = ValueAnimator.ofFloat(offset, 0);
            }
        }
        // Every frame goes through setOffset, so listener states and the last view's width follow
        // the animation.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(150);
        valueAnimator.start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The main view always fills the group; it moves only through translation, never through
        // layout.
        getMainView().layout(0, 0, r - l, b - t);
        View last = getLastView();
        // Right-aligned at its measured width, so a widened last view reaches further left.
        last.layout(r - l - last.getMeasuredWidth(), 0, r - l, b - t);

        height = b - t;

        maxOffset = (getChildCount() - 1) * height;
        // Reserves one height-wide slot for the square last view, then packs the action views
        // leftwards: at width 1000 and height 100, child n-2 spans 800 to 900.
        int right = r - l - height;
        for (int i = getChildCount() - 2; i >= 1; i--) {
            View view = getChildAt(i);
            right -= view.getMeasuredWidth();
            view.layout(right, 0, right + view.getMeasuredWidth(), b - t);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec size sets the last view's starting width on the first measure and after
        // reset.
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (lastViewWidth < 0) {
            lastViewWidth = size;
        }
        // The height spec is used for both dimensions, so each action view is measured square.
        for (int i = 1; i < getChildCount() - 1; i++) {
            getChildAt(i).measure(heightMeasureSpec, heightMeasureSpec);
        }
        // EXACTLY forces the last view to lastViewWidth, which setLastViewWidth changes while it
        // is being widened.
        getLastView().measure(MeasureSpec.makeMeasureSpec(lastViewWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        getMainView().measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // When closed, a tap in the rightmost height-wide strip toggles the actions if options are
        // enabled, and any other tap goes to onMainTapped; when open, any tap only closes the row.
        if (offset == 0) {
            if (optionsEnabled && getMeasuredWidth() - height < event.getX() && event.getX() < getMeasuredWidth()) {
                toggleOpen();
            } else {
                listener.onMainTapped();
            }
        } else {
            closeIfOpen();
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // onTouchEvent ignores the detector's result, so returning false here does not stop the
        // scroll or tap callbacks.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While closed and unlocked, every touch is taken here, so child views get touches only
        // when the row is open or locked.
        return !locked && offset == 0;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (optionsEnabled) {
            // Stops the parent from taking over the horizontal drag. The detector's distanceX is
            // the previous x minus the current x, so dragging left makes offset larger.
            getParent().requestDisallowInterceptTouchEvent(true);
            setOffset(offset + distanceX);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Animates the last view's width from its current size to width; a state of 0 or more is
     * reported when the animation ends, and -1 reports nothing.
     */
    private void animateLastView(int width, int state) {
        animator = ValueAnimator.ofInt(getLastView().getMeasuredWidth(), width);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setLastViewWidth((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (state >= 0) {
                    listener.onStateChanged(state);
                }
            }
        });
        animator.setDuration(100);
        animator.start();
    }

    private void setLastViewWidth(int width) {
        lastViewWidth = width;
        requestLayout();
    }

    /**
     * The only place offset changes during drags and animations. It reports 0 when closed and 1
     * when exactly at maxOffset, and these can repeat on every call that lands on those values.
     */
    private void setOffset(float delta) {
        offset = Math.max(0, delta);
        if (offset == 0) {
            listener.onStateChanged(0);
        } else if (offset == maxOffset) {
            listener.onStateChanged(1);
        }
        boolean wide = offset > maxOffset;
        // The last view is square unless it has been widened, so true here means it is still at
        // its resting size.
        boolean notAnimating = getLastView().getMeasuredWidth() == getLastView().getMeasuredHeight();
        if (animator == null) {
            // Crossing past maxOffset while square starts growing the last view to the offset and
            // then reports state 2; falling back while wide shrinks it to square and reports
            // nothing.
            if (wide && notAnimating) {
                animateLastView((int) offset, 2);
            } else if (!wide && !notAnimating) {
                animateLastView(getLastView().getMeasuredHeight(), -1);
            }
        }
        getMainView().setTranslationX(-offset);
        // After the grow animation ends, the last view's width follows offset directly on every
        // call.
        if (animator == null && offset > maxOffset) {
            setLastViewWidth((int) offset);
        }
    }

    private View getMainView() {
        return getChildAt(0);
    }

    private View getLastView() {
        return getChildAt(getChildCount() - 1);
    }

    public void setListener(ActionListener listener) {
        // A null listener becomes the no-op NONE, so callbacks never need a null check.
        this.listener = listener == null ? ActionListener.NONE : listener;
    }

    public boolean closeIfOpen() {
        if (offset != 0) {
            // Animates down to 0, where setOffset reports state 0; returns true only if the row
            // was not already closed.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(offset - 1, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Float) animation.getAnimatedValue());
                }
            });
            valueAnimator.setDuration(150);
            valueAnimator.start();
            return true;
        }
        return false;
    }

    public void toggleOpen() {
        // Opens when below maxOffset; at maxOffset or beyond, including a widened swipe, it closes
        // instead.
        if (offset < maxOffset) {
            openActions();
        } else {
            closeIfOpen();
        }
    }

    public void openActions() {
        if (offset < maxOffset) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(offset, maxOffset);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Float) animation.getAnimatedValue());
                }
            });
            valueAnimator.setDuration(150);
            valueAnimator.start();
        }
    }

    public void setSingleOption(boolean singleOption) {
        this.singleOption = singleOption;
    }

    /**
     * States passed to onStateChanged: 0 closed, 1 open exactly at maxOffset, 2 last view widened
     * past the actions.
     */
    public interface ActionListener {
        ActionListener NONE = new ActionListener() {
            @Override
            public void onStateChanged(int state) {

            }

            @Override
            public void onMainTapped() {

            }

            @Override
            public void onSwiped() {

            }
        };

        void onStateChanged(int state);

        void onMainTapped();

        void onSwiped();
    }

    // Action views are drawn first, then the last view, and the main view on top.
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // With four children, drawing positions 0 and 1 draw children 1 and 2, position 2 draws
        // child 3, and position 3 draws child 0.
        if (drawingPosition == childCount - 1) {
            return 0;
        } else if (drawingPosition == childCount - 2) {
            return childCount - 1;
        }
        return drawingPosition + 1;
    }
}
