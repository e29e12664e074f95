/*
 * A RecyclerView with a vertical linear layout that hosts table rows and defines the click
 * callback types used by holders and adapters. A scroll listener reports the list's vertical
 * scrolling to the adapter's heavy UI manager as one start and one end per gesture. setupTable
 * goes through the overridable setupAdapter hook.
 */
package com.fenvetro.mobile.dx.library.dxtable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list of table rows given by a {@link TableAdapter}. Scrolling the rows counts as heavy
 * UI work for the adapter's {@link HeavyUIManager}.
 */
public class TableView<A extends TableAdapter> extends RecyclerView {

    /**
     * The part of a row a click landed on.
     */
    public enum Area {
        FIXED_START, SCROLLABLE, FIXED_END
    }

    /**
     * A row holder given to row click listeners.
     */
    public interface RowHolder {
    }

    /**
     * Told by a row or header holder of a click: column is -1 for the fixed start or end view.
     */
    public interface ClickListener {
        void onClick(TableViewHolder holder, int column, Area area);
    }

    public interface OnCellClickListener {
        void onClick(int position, Area area);
    }

    public interface OnRowClickListener {
        void onClick(int position, RowHolder row);
    }

    public interface OnColumnClickListener {
        void onColumnClick(int column);
    }

    /**
     * Last state reported to the heavy UI manager; it pairs each start with one end.
     */
    private boolean rowsScrolling;

    public TableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging and settling both count as scrolling, so a fling reported as DRAGGING,
                // then SETTLING, then IDLE gives one start and one end.
                boolean scrolling = newState != SCROLL_STATE_IDLE;
                A adapter = getAdapter();
                // With no adapter the state is not recorded, so the next change is checked again
                // once an adapter is set.
                if (scrolling == rowsScrolling || adapter == null) {
                    return;
                }
                rowsScrolling = scrolling;
                if (scrolling) {
                    adapter.getHeavyUIManager().onHeavyWorkStarted(true);
                } else {
                    adapter.getHeavyUIManager().onHeavyWorkEnded(true);
                }
            }
        });
    }

    public void setupTable(A adapter) {
        setupAdapter(adapter);
    }

    /**
     * Attaches the adapter to the list; a table that lays out its rows itself overrides this.
     */
    protected void setupAdapter(A adapter) {
        setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public A getAdapter() {
        return (A) super.getAdapter();
    }

    /**
     * Whether the table has been laid out with a non-zero size.
     */
    public boolean hasSize() {
        // Both are 0 before the first layout.
        return getWidth() > 0 && getHeight() > 0;
    }

    public void scrollToRow(int row) {
        // Jumps to the row without animation.
        scrollToPosition(row);
    }
}
