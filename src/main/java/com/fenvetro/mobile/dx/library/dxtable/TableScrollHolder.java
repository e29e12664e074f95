/*
 * Shares one horizontal offset among a set of scroll views. A view joins through attach, which
 * jumps it to the current offset. After that, each user scroll arrives in onViewScrolled and is
 * copied to every other view, while setScrollOffset and animateScroll move them all from code. The
 * syncing flag is set around every programmatic scrollTo, so the scroll callbacks those calls
 * raise are ignored rather than echoed back. Drags and animations are reported to the heavy UI
 * manager.
 */
package com.fenvetro.mobile.dx.library.dxtable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewParent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the horizontal scroll of every attached row and header in step: one shared offset, which
 * a scroll of any attached {@link TableScrollView} moves for all of them.
 */
public class TableScrollHolder {

    private final HeavyUIManager heavyUIManager;
    /**
     * LinkedHashSet keeps attach order and ignores a view attached twice.
     */
    private final Set<TableScrollView> scrollViews = new LinkedHashSet<>();
    private int scrollOffset;
    private boolean syncing;

    public TableScrollHolder(Context context, HeavyUIManager heavyUIManager) {
        this.heavyUIManager = heavyUIManager;
    }

    /**
     * The views attached now, in attach order.
     */
    public Set<TableScrollView> getScrollViews() {
        return scrollViews;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * Moves every attached view to the given offset.
     */
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
        // Each scrollTo below calls back into onViewScrolled; the flag makes those calls return
        // early.
        syncing = true;
        for (TableScrollView view : scrollViews) {
            view.scrollTo(offset, 0);
        }
        syncing = false;
    }

    /**
     * Scrolls all attached views from one offset to another over the given time; the parent may not
     * take the touch stream meanwhile. Counts as horizontal heavy UI work.
     */
    public void animateScroll(int from, int to, long duration, final ViewParent parent) {
        // Example: from 0 to 300 makes every frame call setScrollOffset with an integer between
        // them, ending at 300.
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScrollOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                heavyUIManager.onHeavyWorkStarted(false);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the touch lock and the heavy work
                // count started in onAnimationStart are released either way.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                heavyUIManager.onHeavyWorkEnded(false);
            }
        });
        animator.start();
    }

    void attach(TableScrollView view) {
        view.holder = this;
        // Only a newly added view is scrolled; the holder reference is set either way.
        if (scrollViews.add(view)) {
            syncing = true;
            view.scrollTo(scrollOffset, 0);
            syncing = false;
        }
    }

    void detach(TableScrollView view) {
        scrollViews.remove(view);
        // A view that another holder has claimed since then keeps that holder.
        if (view.holder == this) {
            view.holder = null;
        }
    }

    void onViewScrolled(TableScrollView source, int offset) {
        // Scrolls made here to follow the source come back through this method: skip them.
        if (syncing || !scrollViews.contains(source)) {
            return;
        }
        scrollOffset = offset;
        syncing = true;
        for (TableScrollView view : scrollViews) {
            if (view != source) {
                view.scrollTo(offset, 0);
            }
        }
        syncing = false;
    }

    void onDraggingChanged(boolean dragging) {
        if (dragging) {
            heavyUIManager.onHeavyWorkStarted(false);
        } else {
            heavyUIManager.onHeavyWorkEnded(false);
        }
    }
}
