/*
 * FrameLayout that hosts a PinnedHeaderListView and draws its pinned header on top. The first
 * child added is taken as the list and given this wrapper as its callback; the list then hands
 * over its header, which is added at the top, and reports offsets that shift it vertically. The
 * list must be added before a header is forwarded, since setPinnedHeaderView uses it.
 */
package com.fenvetro.dxmarket.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class PinnedHeaderListViewWrapper extends FrameLayout implements PinnedHeaderListView.HeaderOffsetListener {

    private PinnedHeaderListView listView;
    private View headerView;
    private int headerOffset = 0;

    public PinnedHeaderListViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupHierarchyListener();
    }

    public PinnedHeaderListViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupHierarchyListener();
    }

    private void setupHierarchyListener() {
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (listView == null) {
                    // Only the first child is used; it must be a PinnedHeaderListView or the cast
                    // fails.
                    listView = (PinnedHeaderListView) child;
                    listView.setPinnedHeaderStateCallback(PinnedHeaderListViewWrapper.this);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout puts the header back at its gravity position, so the stored offset has to be
        // applied again. headerView may not be set yet if no header has been forwarded.
        if (headerView != null) {
            headerView.offsetTopAndBottom(headerOffset);
        }
    }

    @Override
    public void setHeaderOffset(int offset) {
        // Moves by the difference from the offset already applied: going from 0 to -10 shifts up
        // 10, then going to -4 shifts down 6.
        headerView.offsetTopAndBottom(offset - headerOffset);
        headerOffset = offset;
    }

    @Override
    public void setPinnedHeaderView(View view) {
        headerView = view;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        addView(view, params);

        // headerView is assigned before this call because the update may call setHeaderOffset,
        // which uses it.
        listView.updatePinnedHeader(listView.getFirstVisiblePosition());
    }
}
