/*
 * A horizontal scroll view that reports user scrolls to its holder, tracks whether the user is
 * dragging, and turns single taps into content column indexes. Every touch event passes through
 * dispatchTouchEvent, which feeds the tap detector and opens or closes a drag. onTouchEvent marks
 * the drag once a move has actually shifted the scroll. The laying flag keeps scroll changes made
 * during layout from reaching the holder.
 */
package com.fenvetro.mobile.dx.library.dxtable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * The horizontally scrolling part of a table row or header. While attached to a
 * {@link TableScrollHolder} it keeps the holder's shared offset: a user scroll moves every other
 * view of the holder, and a new layout starts at the shared offset.
 */
public class TableScrollView extends HorizontalScrollView {

    /**
     * Set and cleared by TableScrollHolder.attach and detach; null means the view scrolls on its
     * own.
     */
    TableScrollHolder holder;
    private TableClickListener tableClickListener;
    private boolean dragging;
    private boolean laying;
    private int downScrollX;

    private final GestureDetector tapDetector;

    public TableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Touch x is in view coordinates, and adding the scroll gives content x. Example:
                // scrollX 200 and a tap at x 50 give 250, which falls in a cell spanning 240 to
                // 360.
                int column = columnAt((int) e.getX() + getScrollX());
                if (tableClickListener != null && column >= 0) {
                    tableClickListener.onClick(column);
                }
                return false;
            }
        });
    }

    public void setTableClickListener(TableClickListener listener) {
        tableClickListener = listener;
    }

    /**
     * Index of the content child under the given content x, or -1.
     */
    private int columnAt(int x) {
        // The index counts children of the single content child, so it is relative to this view's
        // cells, not to the row's full column list.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return -1;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first, even ones a child would consume.
        tapDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = false;
            // Kept so onTouchEvent can tell a scrolling move from a still one.
            downScrollX = getScrollX();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            if (holder != null) {
                holder.onDraggingChanged(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        // A move that scrolled this view starts a user drag.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && holder != null
                && getScrollX() != downScrollX) {
            dragging = true;
            holder.onDraggingChanged(true);
        }
        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolls clamped by a layout are not the user's: they must not move the other views.
        if (holder != null && !laying) {
            holder.onViewScrolled(this, l);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        laying = true;
        super.onLayout(changed, l, t, r, b);
        // Rows laid out after the others scrolled start at the shared offset.
        if (holder != null && getScrollX() != holder.getScrollOffset()) {
            scrollTo(holder.getScrollOffset(), 0);
        }
        laying = false;
    }
}
