/*
 * Lays out a two-sided switch: an off view on the left, an on view to its right, and a thumb drawn
 * over them that slides between the halves. A subclass supplies a SwitchRenderer that builds the
 * three views and styles the thumb at the start and end of each change. The thumb stays unplaced
 * until an initial state of 0 or 1 is given, through the initialState attribute or
 * setInitialState. onMeasure then fixes its position from the checked flag. Clicks and setChecked
 * animate the thumb, and the CheckStateListener is notified when the animation ends.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppResources;

/**
 * T is the view type shared by the thumb and both sides; each child is measured at half the usable
 * width.
 */
public abstract class LRSwitcher<T extends View> extends ViewGroup {

    public interface CheckStateListener {
        void onCheckStateChanged(boolean checked);
    }

    /**
     * Asked on every click; returning false makes taps do nothing.
     */
    interface EditableChecker {
        boolean isEditable();
    }

    /**
     * These defaults let a new switch toggle on every tap and report to nobody, so neither field
     * is ever null.
     */
    private static final EditableChecker ALWAYS_EDITABLE = new EditableChecker() {
        @Override
        public boolean isEditable() {
            return true;
        }
    };

    private static final CheckStateListener NO_OP_LISTENER = new CheckStateListener() {
        @Override
        public void onCheckStateChanged(boolean checked) {
        }
    };

    private EditableChecker editableChecker;

    private CheckStateListener checkListener;

    /**
     * The logical state; during an animation it already holds the target value.
     */
    private boolean checked;

    // -1 is initial state, 0 is off, 1 is on
    private int initialState = -1;

    /**
     * Thumb offset in pixels from the left padding. -1 means not yet computed, and setChecked then
     * switches without animation.
     */
    private int thumbPosition = -1;

    protected T onView;
    protected T offView;

    private T thumbView;

    private SwitchRenderer<T> renderer;

    /**
     * True from animation start to end; clicks are ignored meanwhile, so two thumb animations
     * never overlap from taps.
     */
    private boolean animating = false;

    /**
     * Width used when thumbPosition was last computed; a different width makes onMeasure recompute
     * the position.
     */
    private int measuredWidthCache;

    /**
     * Create a left-right switcher.
     */
    public LRSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // createRenderer is called here, before any subclass field initializers run, so it must
        // not depend on them. The renderer must exist before the thumb and sides are created from
        // it.
        renderer = createRenderer();

        thumbView = renderer.createThumb(context);

        offView = renderer.createSideView(context, false);
        onView = renderer.createSideView(context, true);

        thumbView.setLayoutParams(new LayoutParams(0, 0));

        // The thumb is added last, so it draws above both sides.
        addView(offView);
        addView(onView);
        addView(thumbView);

        checkListener = NO_OP_LISTENER;
        editableChecker = ALWAYS_EDITABLE;

        // Attributes are resolved through the theme; the array is recycled in finally even if
        // reading throws.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, AppResources.styleable.LRSwitcher, 0, 0);
        try {
            if (ta.hasValue(AppResources.styleable.LRSwitcher_initialState)) {
                final int index = ta.getIndex(AppResources.styleable.LRSwitcher_initialState);
                setInitialStateInternal(ta.getInteger(index, -1));
            }
        } finally {
            ta.recycle();
        }

        // Installed through super because this class's own setOnClickListener throws.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editableChecker.isEditable() && !animating) {
                    setChecked(!checked);
                }
            }
        });

    }

    /**
     * Create a left-right switcher.
     */
    public LRSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setEditableChecker(EditableChecker editableChecker) {
        this.editableChecker = editableChecker;
    }

    /**
     * Set switcher initial position
     *
     * @param initialState -1 is initial state, 0 is off, 1 is on
     */
    public void setInitialState(int initialState) {
        setInitialStateInternal(initialState);
    }

    private void setInitialStateInternal(int initialState) {

        // Only the first valid state takes effect; later calls are ignored until
        // resetInitialState, and -1 is never stored through here.
        if (this.initialState != -1 || initialState == -1) {
            return;
        }

        this.initialState = initialState;

        checked = (initialState == 1);
        // force is true, so the thumb is styled at once without waiting for an animation.
        renderer.startState(thumbView, checked, true);

        requestLayout();
    }

    /**
     * Returns to the unplaced state: the thumb is no longer laid out, and setChecked is ignored
     * until a new initial state arrives. checked keeps its value.
     */
    public void resetInitialState() {
        this.initialState = -1;
        this.thumbPosition = -1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {

        offView.layout(
                getPaddingLeft(),
                getPaddingTop(),
                getPaddingLeft() + offView.getMeasuredWidth(),
                getPaddingTop() + offView.getMeasuredHeight());
        // The on view starts where the off view ends, so the two halves sit side by side after the
        // left padding.
        onView.layout(
                getPaddingLeft() + offView.getMeasuredWidth(),
                getPaddingTop(),
                getPaddingLeft() + offView.getMeasuredWidth() + onView.getMeasuredWidth(),
                getPaddingTop() + onView.getMeasuredHeight());

        // If initial state is unset, the thumb is not laid out
        if (initialState != -1) {
            int thumbLeft = getPaddingLeft() + thumbPosition;
            // The thumb is laid out at its measured width and height.
            thumbView.layout(thumbLeft, getPaddingTop(), thumbLeft + thumbView.getMeasuredWidth(), getPaddingTop() + thumbView.getMeasuredHeight());
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The switch's own size comes from super.onMeasure; the children are then forced to exact
        // sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int h = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop();

        // Example: a measured width of 300 with right padding 20 gives each child (300 - 20) / 2 =
        // 140 pixels.
        final int w = (getMeasuredWidth() - getPaddingRight()) / 2;

        final int heightMS = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        final int widthMS = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);

        thumbView.measure(widthMS, heightMS);
        offView.measure(widthMS, heightMS);
        onView.measure(widthMS, heightMS);

        // The thumb is placed only when an initial state exists and the width spec is EXACTLY. No
        // position may be set yet, or the width must have changed. The thumb then snaps to w when
        // checked and to 0 otherwise, for example 140 with the width above.
        if (initialState != -1 && (thumbPosition < 0 || measuredWidthCache != getMeasuredWidth())
                && MeasureSpec.EXACTLY == MeasureSpec.getMode(widthMeasureSpec)) {
            measuredWidthCache = getMeasuredWidth();
            thumbPosition = checked ? w : 0;
        }

    }

    /**
     * Get thumb view position to center position
     *
     * @return position
     */
    private int getThumbCenterPosition() {
        // Example: a width of 300 with left padding 20 gives (300 - 20) / 2 = 140.
        return (getMeasuredWidth() - getPaddingLeft()) / 2;
    }

    /**
     * Set checked state of this switcher, with animation of thumb switch.
     *
     * @param isChecked true is checked, false otherwise
     */
    public void setChecked(boolean isChecked) {

        // Without an initial state the call is ignored.
        if (initialState == -1) {
            return;
        }

        // If the thumb has not been positioned yet, only the state and the thumb styling change,
        // and the listener is not called. A later onMeasure places the thumb.
        if (isPositionUnset()) {
            initialState = (isChecked ? 1 : 0);
            renderer.startState(thumbView, isChecked, true);
            checked = isChecked;
        } else if (checked != isChecked) {

            checked = isChecked;

            final int duration = renderer.getDuration();
            final int startPoint = thumbPosition;
            // The target comes from the current position, not from isChecked: a thumb right of 0
            // returns to 0, and a thumb at 0 moves to the center position.
            final int endPoint = thumbPosition > 0 ? 0 : getThumbCenterPosition();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(startPoint, endPoint);
            valueAnimator.setDuration(duration);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame moves the thumb and requests layout, and onLayout places it.
                    // onMeasure leaves a non-negative thumbPosition alone while the width stays
                    // the same.
                    thumbPosition = (Integer) animation.getAnimatedValue();
                    requestLayout();
                }
            });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                    // force is true only when the duration is 0.
                    renderer.startState(thumbView, checked, duration == 0);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener hears the new state only after the thumb arrives.
                    checkListener.onCheckStateChanged(checked);
                    renderer.finishState(thumbView, checked, duration == 0);
                    animating = false;
                }
            });

            valueAnimator.start();
        }
    }

    private boolean isPositionUnset() {
        return thumbPosition < 0;
    }

    @Override
    public final void setOnClickListener(OnClickListener l) {
        // The switch handles its own clicks, so any external click listener is rejected with a
        // RuntimeException. Callers observe changes through setOnCheckedStateListener.
        throw new RuntimeException("Passing OnClickListener into " +
                getClass().getSimpleName() + " is not allowed");
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        thumbView.setEnabled(enabled);
    }

    public final void setOnCheckedStateListener(CheckStateListener listener) {
        // null restores the no-op listener, so checkListener is never null.
        this.checkListener = listener == null ? NO_OP_LISTENER : listener;
    }

    /**
     * Get if switcher on
     *
     * @return true is on, false - otherwise
     */
    public boolean isChecked() {
        return this.checked;
    }

    protected abstract SwitchRenderer<T> createRenderer();

    /**
     * Builds the three views and styles the thumb. startState and finishState receive force true
     * when the change must apply without animation.
     */
    public static abstract class SwitchRenderer<T> {
        /**
         * Create thumb view
         *
         * @param context - Android Context
         * @return thumb view
         */
        public abstract T createThumb(Context context);

        /**
         * Create side view of the switcher.
         *
         * @param context - Android Context
         * @param sdeOn - side to render
         * @return side view
         */
        public abstract T createSideView(Context context, boolean sdeOn);

        /**
         * Return animation duration between checked states
         **/
        public int getDuration() {
            // ValueAnimator durations are in milliseconds. Returning 0 makes both renderer calls
            // receive force true.
            return 300;
        }

        /**
         * Handle start of change of checked state and set it to thumb view
         *
         * @param thumbView - thumb view
         * @param willOn  - will thumb checked or unchecked after animation
         */
        public abstract void startState(T thumbView, boolean willOn, boolean force);

        /**
         * Handle end of change of checked state and set it to thumb view
         *
         * @param thumbView - thumb view
         * @param willOn  - thumb checked or unchecked after animation
         */
        public abstract void finishState(T thumbView, boolean willOn, boolean force);

    }

}
