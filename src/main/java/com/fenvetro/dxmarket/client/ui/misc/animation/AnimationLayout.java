/*
 * Hosts two side-by-side containers, each wrapping one child view, and animates the layout's
 * height and the containers' widths as either side is shown or hidden. Showing a side grows the
 * layout to expandedHeight if it is collapsed or collapsing, fades the view in and sizes both
 * containers to half the width left after horizontalPadding. Hiding a side fades its view out and
 * animates the container widths toward the targets passed by hideRightView or hideLeftView. Once
 * neither side is shown, it collapses the height to collapsedHeight and then zeroes both widths.
 * The shown flags, the stored animators and currentHeight are shared by all these paths, and
 * animationsEnabled switches every width and height change between animated and immediate.
 */
package com.fenvetro.dxmarket.client.ui.misc.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvetro.dxmarket.client.util.LayoutChangeListener;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;

/**
 * This class provides animated layout that contains two inner containers. Each inner container contains one view per
 * container.
 */
public class AnimationLayout extends RelativeLayout {

    private float expandedHeight;
    private float collapsedHeight;
    private final float horizontalPadding;
    /**
     * Last known height: the layout listener sets it to the measured height after each layout, and
     * the height helpers set it to their target, so showView can tell whether the layout sits
     * collapsed.
     */
    private float currentHeight;
    /**
     * Read once from the animationsEnabled XML attribute, default true; when false every width and
     * height change is applied at once.
     */
    private final boolean animationsEnabled;
    private ViewGroup leftContainer;
    private ViewGroup rightContainer;
    private View leftView;
    private View rightView;
    /**
     * Width animators for the two containers, kept so cancelAnimations can end them before new
     * ones start.
     */
    private ValueAnimator leftAnimator;
    private ValueAnimator rightAnimator;
    private ValueAnimator alphaAnimator;
    /**
     * Collapse animator from animateToMaxHeight, kept so showView can cancel a collapse that is
     * still running.
     */
    private ValueAnimator collapseAnimator;
    /**
     * The shown flags are changed before any animation starts, so listeners that fire later,
     * including on cancel, see the new state.
     */
    private boolean rightShown;
    private boolean leftShown;

    public AnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        expandedHeight = context.getResources().getDimension(AppResources.dimen.animation_layout_expanded_height);
        collapsedHeight = context.getResources().getDimension(AppResources.dimen.animation_layout_collapsed_height);
        horizontalPadding = context.getResources().getDimension(AppResources.dimen.animation_layout_horizontal_padding);
        // Starts at the collapsed value until the first layout reports the real measured height.
        currentHeight = collapsedHeight;
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.AnimationLayout);
        animationsEnabled = a.getBoolean(AppResources.styleable.AnimationLayout_animationsEnabled, true);
        a.recycle();

        // Keeps currentHeight in step with the real height, including heights reached partway
        // through an animation.
        addOnLayoutChangeListener(new LayoutChangeListener() {
            @Override
            protected void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                currentHeight = getMeasuredHeight();
            }
        });
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    public void showRightView() {
        if (!rightShown) {
            // Set before showView so that if showView cancels a running collapse and its end
            // listener fires, that listener sees a shown side and skips resetWidths; a second call
            // while already shown does nothing.
            rightShown = true;
            showView(rightView);
            ViewUtils.setVisible(rightContainer, true);
        }
    }

    public void showLeftView() {
        if (!leftShown) {
            leftShown = true;
            showView(leftView);
            ViewUtils.setVisible(leftContainer, true);
        }
    }

    /**
     * Shared show path: the layout grows to expandedHeight when a collapse is running or the
     * layout is collapsed, otherwise the height is left alone. Width and alpha animations still
     * running are ended at their final values before the new ones start.
     */
    private void showView(final View view) {
        if (collapseAnimator != null && collapseAnimator.isStarted()) {
            collapseAnimator.cancel();
            animateToInitialHeight();
        } else if (currentHeight == collapsedHeight) {
            animateToInitialHeight();
        }
        cancelAnimations();
        ViewUtils.setVisible(view, true);
        // Fades the view from 0 to 1 over 600 ms; this runs whether or not animationsEnabled is
        // set.
        startAlphaUpdateAnimator(view);
        // Both containers get the same target, truncated to whole pixels, so an offset of 480.5
        // becomes 480.
        final int offset = (int) computeOffset();
        if (animationsEnabled) {
            // The update listeners truncate each animated float to whole pixels and write it into
            // the container's layout params.
            leftAnimator = startValueAnimator(leftContainer.getWidth(), offset, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setViewWidth(leftContainer, ((Float) animation.getAnimatedValue()).intValue());
                }
            });
            rightAnimator = startValueAnimator(rightContainer.getWidth(), offset, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setViewWidth(rightContainer, ((Float) animation.getAnimatedValue()).intValue());
                }
            });
        } else {
            setViewWidth(leftContainer, offset);
            setViewWidth(rightContainer, offset);
        }
    }

    /**
     * The flag is cleared even when the container is already GONE, so a later show is not
     * suppressed; the hide animation runs only while the container is not GONE.
     */
    public void hideRightView() {
        rightShown = false;
        if (rightContainer.getVisibility() != GONE) {
            // The left container animates to the offset while the right one shrinks to 0. The same
            // end listener is attached to both width animators, so it runs as each one ends, and
            // each run hides the right container.
            hideView(rightView, computeOffset(), 0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewUtils.setVisible(rightContainer, false);
                }
            });
        }
    }

    public void hideLeftView() {
        leftShown = false;
        if (leftContainer.getVisibility() != GONE) {
            // Mirror of hideRightView: the left container goes to 0 and the right one to the
            // offset.
            hideView(leftView, 0, computeOffset(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewUtils.setVisible(leftContainer, false);
                }
            });
        }
    }

    /**
     * Shared hide path: it collapses the height only when the caller has already cleared the last
     * shown flag. It then ends running width and alpha animations before starting its own.
     */
    private void hideView(final View view, float toLeft, float toRight, AnimatorListenerAdapter adapter) {
        if (!rightShown && !leftShown) {
            animateToMaxHeight();
        }
        cancelAnimations();
        if (animationsEnabled) {
            // Fades out over 150 ms and then hides the view itself; the containers are hidden by
            // the caller's adapter.
            startAlphaUpdateAnimator(view, 1, 0, 150, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewUtils.setVisible(view, false);
                }
            });
            leftAnimator = startAnimator(leftContainer.getWidth(), toLeft, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setViewWidth(leftContainer, ((Float) animation.getAnimatedValue()).intValue());
                }
            }, adapter);
            rightAnimator = startAnimator(rightContainer.getWidth(), toRight, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setViewWidth(rightContainer, ((Float) animation.getAnimatedValue()).intValue());
                }
            }, adapter);
        } else {
            // Without animations the view is hidden at once and the caller's end callback runs
            // directly.
            ViewUtils.setVisible(view, false);
            updateAdapter(adapter);
        }
    }

    /**
     * Calls the end callback synchronously with a throwaway animator; the callbacks passed here do
     * not read that argument.
     */
    private void updateAdapter(AnimatorListenerAdapter adapter) {
        adapter.onAnimationEnd(new ValueAnimator());
    }

    /**
     * end() jumps each running animator to its final value and fires its end listeners, so a
     * pending hide still hides its container before the next animation begins. The collapse
     * animator is not touched here.
     */
    private void cancelAnimations() {
        if (rightAnimator != null && rightAnimator.isStarted()) {
            rightAnimator.end();
        }
        if (leftAnimator != null && leftAnimator.isStarted()) {
            leftAnimator.end();
        }
        if (alphaAnimator != null && alphaAnimator.isStarted()) {
            alphaAnimator.end();
        }
    }

    /**
     * The alpha animator is replaced on every call, so only the latest one can be ended by
     * cancelAnimations.
     */
    private void startAlphaUpdateAnimator(final View view, final Integer startValue, final Integer endValue, final int duration, AnimatorListenerAdapter adapter) {
        alphaAnimator = ValueAnimator.ofFloat(startValue, endValue);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((float) animation.getAnimatedValue());
            }
        });
        alphaAnimator.addListener(adapter);
        alphaAnimator.setDuration(duration);
        alphaAnimator.start();
    }

    private void startAlphaUpdateAnimator(final View view) {
        startAlphaUpdateAnimator(view, 0, 1, 600, new AnimatorListenerAdapter() {
        });
    }

    @Override
    protected void onFinishInflate() {
        // The first two children must be ViewGroup containers, each with the view it shows as its
        // first child; a container with no child triggers the RuntimeException below.
        leftContainer = (ViewGroup) getChildAt(0);
        rightContainer = (ViewGroup) getChildAt(1);
        leftView = leftContainer.getChildAt(0);
        rightView = rightContainer.getChildAt(0);
        if (rightView == null || leftView == null) {
            throw new RuntimeException("Invalid layout. Check layout ids");
        }
        super.onFinishInflate();
    }

    /**
     * Animates the height from currentHeight to expandedHeight, or sets it at once without
     * animations; this animator is not stored, so nothing cancels it.
     */
    private void animateToInitialHeight() {
        float fromValue = currentHeight;
        float toValue = expandedHeight;
        // currentHeight takes the target before the animation runs, so another showView in the
        // meantime no longer sees the collapsed value.
        currentHeight = expandedHeight;
        if (animationsEnabled) {
            startValueAnimator(fromValue, toValue, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setLayoutHeight(((Float) animation.getAnimatedValue()).intValue());
                }
            });
        } else {
            setLayoutHeight(((Float) toValue).intValue());
        }

    }

    private void animateToMaxHeight() {
        if (animationsEnabled) {
            // resetWidths runs when this animator ends, unless a side has been shown again by then.
            collapseAnimator = startAnimator(currentHeight, collapsedHeight, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setLayoutHeight(((Float) animation.getAnimatedValue()).intValue());
                }
            }, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!rightShown && !leftShown) {
                        resetWidths();
                    }
                }
            });
        } else {
            // Without animations the collapse and the width reset happen together and at once.
            setLayoutHeight(((Float) collapsedHeight).intValue());
            resetWidths();
        }
    }

    private ValueAnimator startValueAnimator(float from, float to, ValueAnimator.AnimatorUpdateListener listener) {
        return startAnimator(from, to, listener, new AnimatorListenerAdapter() {
        });
    }

    /**
     * Every width and height animation takes 300 ms; the helper builds the animator with both
     * listeners attached.
     */
    private ValueAnimator startAnimator(float from, float to, ValueAnimator.AnimatorUpdateListener updateListener,
                                        AnimatorListenerAdapter stateListener) {
        return AnimationHelper.factory.animate(from, to, 300L, updateListener, stateListener);
    }

    /**
     * Half of the measured width after padding, e.g. (1000 - 40) / 2 = 480.
     */
    private float computeOffset() {
        return (getMeasuredWidth() - horizontalPadding) / 2;
    }

    /**
     * Writes into this layout's existing params and requests a new layout.
     */
    private void setLayoutHeight(int height) {
        getLayoutParams().height = height;
        requestLayout();
    }

    private void setViewWidth(View view, int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    /**
     * Returns both containers to zero width and hidden, and records the collapsed height so the
     * next showView grows the layout again.
     */
    private void resetWidths() {
        currentHeight = collapsedHeight;
        setViewWidth(rightContainer, 0);
        ViewUtils.setVisible(rightContainer, false);
        setViewWidth(leftContainer, 0);
        ViewUtils.setVisible(leftContainer, false);
    }
}
