package com.fenvetro.dxmarket.client.android;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

    interface HeaderOffsetListener {
        void setPinnedHeaderView(View headerView);
        void setHeaderOffset(int offset);
    }

    private View pinnedHeader;
    private HeaderOffsetListener stateCallback;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setPinnedHeaderStateCallback(HeaderOffsetListener callback) {
        stateCallback = callback;
        // The header is passed on right away if it was set first. Calling setPinnedHeaderView
        // later passes it on as well.
        if (pinnedHeader != null) callback.setPinnedHeaderView(pinnedHeader);
    }

    public void setPinnedHeaderView(View view) {
        pinnedHeader = view;
        if (stateCallback != null) stateCallback.setPinnedHeaderView(view);
    }

    /**
     * Adapter interface. The adapter needs to implement this interface in addition to
     * {@link android.widget.ListAdapter}. At present, the adapter is responsible for handling the
     * positioning of the header, and so the Adapter should handle all actions that result in the
     * layout or the contents of the header being altered, such as a scroll.
     */
    public interface PinnedHeaderAdapter {

        boolean isHeaderEnabled();

        /**
         * Computes the desired state of the pinned header for the given position of the first visible
         * list item: 0 hides the header, 1 shows it at the top of the list, 2 shows it and pushes it
         * up when it extends beyond the bottom of the first shown element.
         */
        int getHeaderState(int firstVisibleItem);

        /**
         * Configures the pinned header view to match the first visible list item.
         *
         * @param header pinned header view.
         * @param position position of the first visible list item.
         * @param alpha fading of the header view, between 0 and 255.
         */
        void configureHeader(View header, int position, int alpha);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer is registered before the adapter is installed, so any data change refreshes
        // the header for the current first visible row.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updatePinnedHeader(getFirstVisiblePosition());
            }
        });

        super.setAdapter(adapter);
    }

    public void updatePinnedHeader(int firstVisibleItem) {
        if (pinnedHeader == null) {
            return;
        }

        // The adapter must implement PinnedHeaderAdapter, or this cast throws.
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) getAdapter();

        if (!adapter.isHeaderEnabled()) {
            pinnedHeader.setVisibility(GONE);
            return;
        }

        int headerState = adapter.getHeaderState(firstVisibleItem);
        int alpha = 255;
        int headerOffset = 0;

        switch (headerState) {
            // header hidden
            case 0: {
                pinnedHeader.setVisibility(GONE);
                return;
            }
            // header shown at the top
            case 1: {
                break;
            }
            // header pushed up by the first visible item
            case 2: {
                // With no children there is nothing to push against, so the header stays at offset
                // 0 and full alpha.
                if (getChildCount() > 0) {
                    int bottom = getChildAt(0).getBottom();
                    int headerHeight = pinnedHeader.getHeight();
                    if (bottom < headerHeight) {
                        // The offset is negative and equals the part of the header hidden above
                        // the first row. The alpha fades in proportion. For example, with height
                        // 40 and bottom 30, the offset is -10 and alpha is 255*30/40 = 191.
                        // Multiplying before dividing keeps integer division from collapsing the
                        // result to 0.
                        headerOffset = bottom - headerHeight;
                        alpha = 255 * (headerHeight + headerOffset) / headerHeight;
                    }
                }
                break;
            }
            default:
                // An unknown state returns without configuring the header, and the current
                // visibility stays as it was.
                return;
        }

        adapter.configureHeader(pinnedHeader, firstVisibleItem, alpha);
        if (stateCallback != null) {
            stateCallback.setHeaderOffset(headerOffset);
        }

        pinnedHeader.setVisibility(VISIBLE);
    }
}
