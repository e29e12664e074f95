/*
 * Reports a tap on a RecyclerView row as an item-touch listener. A GestureDetector watches the
 * touches over a row and reports a tap on the up event. The listener gets the holder and its
 * adapter position, and the RecyclerView keeps every touch.
 */
package com.fenvetro.dxmarket.client.ui.generic.recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a single tap on a row of a RecyclerView with the row's holder and adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector tapDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Only onSingleTapUp returns true, so the detector's onTouchEvent is true just on the up
        // event of a tap, and false on down and scroll events.
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    /**
     * Never takes the touch stream from the list, so scrolling keeps working; a tap on a row is
     * reported on the way.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Touches not over a row are never passed to the detector.
        if (child != null && tapDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            int position = holder.getAdapterPosition();
            // NO_POSITION comes up for a row whose adapter position is unknown, such as one being
            // removed. That tap is not reported.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
