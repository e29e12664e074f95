/*
 * Splits a row's cells between a pinned container and a scrolling container and routes clicks on
 * them to one listener. The constructor finds both containers by id, along with the enclosing
 * TableScrollView and the optional start and end views. prepareBind then sets the position, fixed
 * column count and listener for a bind, and fillCells builds one cell per column through
 * createCellView and attachCell. When the pinned id finds no view, or finds the scroll container
 * itself, every cell goes into the scroll container.
 */
package com.fenvetro.mobile.dx.library.dxtable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one table row (or the header): the leading fixed columns go into the pinned container, the
 * others into the scroll container, which lies inside a {@link TableScrollView}. Optional start and
 * end views stay fixed on both sides.
 */
public abstract class TableViewHolder extends RecyclerView.ViewHolder implements TableView.RowHolder {

    protected final HeavyUIManager heavyUIManager;
    /** The row's (or header's) own layout. */
    protected final ViewGroup rowLayout;
    private final ViewGroup pinnedContainer;
    private final ViewGroup commonContainer;
    private final TableScrollView scrollView;
    private final View startView;

    /** Number of leading columns held in the pinned container. */
    int fixedColumns = 1;
    /**
     * NO_POSITION until prepareBind gives a row position.
     */
    private int position = RecyclerView.NO_POSITION;
    /**
     * Read at click time, so a later prepareBind redirects the listeners set in the constructor
     * and in attachCell without setting them again.
     */
    private TableView.ClickListener clickListener;

    protected TableViewHolder(ViewGroup parentGroup, HeavyUIManager heavyUIManager) {
        super(parentGroup);
        this.rowLayout = parentGroup;
        this.heavyUIManager = heavyUIManager;
        pinnedContainer = (ViewGroup) parentGroup.findViewById(getPinnedContainerId());
        commonContainer = (ViewGroup) parentGroup.findViewById(getScrollContainerId());
        // Walks up from the scroll container, so the scroll view must enclose that container
        // within the row.
        scrollView = findScrollView(commonContainer);
        startView = findStartView(parentGroup);
        bindAreaClick(startView, TableView.Area.FIXED_START);
        bindAreaClick(findEndView(parentGroup), TableView.Area.FIXED_END);
    }

    protected abstract int getPinnedContainerId();

    protected abstract int getScrollContainerId();

    /**
     * The fixed view before the columns, or null.
     */
    protected View findStartView(View itemView) {
        return null;
    }

    /**
     * The fixed view after the columns, or null.
     */
    protected View findEndView(View itemView) {
        return null;
    }

    /**
     * Creates the cell view of one column; {@link #attachCell} adds it to its container.
     */
    protected abstract View createCellView(Context context, ViewGroup root, int column);

    public ViewGroup getParentGroup() {
        return rowLayout;
    }

    /**
     * The parent the header cells are created for: the row's own layout.
     */
    protected ViewGroup getHeaderParent() {
        return rowLayout;
    }

    /**
     * The container of the scrolling columns.
     */
    public ViewGroup getCommonContainer() {
        return commonContainer;
    }

    /**
     * The container the header cells go into: the container of the scrolling columns.
     */
    protected ViewGroup getHeaderContainer() {
        return commonContainer;
    }

    TableScrollView getScrollView() {
        return scrollView;
    }

    /**
     * The row position the holder was last bound to.
     */
    protected int getBoundPosition() {
        return position;
    }

    /**
     * Makes sure there is one cell per column (but those the start view shows), building them anew when the count
     * differs.
     */
    protected void fillCells(Context context, int position, int columnCount, TableView.ClickListener listener) {
        // Example: six columns, no pinned container and a start view give firstCellColumn 1, so
        // five cells are expected. When the counts are equal, the existing cells are kept as they
        // are.
        if (cellCount() != columnCount - firstCellColumn()) {
            if (hasPinnedContainer()) {
                pinnedContainer.removeAllViews();
            }
            commonContainer.removeAllViews();
            for (int column = firstCellColumn(); column < columnCount; column++) {
                // Every cell is offered to the scroll container; attachCell moves fixed columns to
                // the pinned one.
                attachCell(column, createCellView(context, rowLayout, column), commonContainer);
            }
        }
    }

    /**
     * Adds a column's cell: a fixed column goes into the pinned container, any other one into the
     * given container. A click on the cell is reported for this column.
     */
    protected void attachCell(final int column, View cell, ViewGroup container) {
        // Example: with fixedColumns 2, columns 0 and 1 go to the pinned container and columns 2
        // onward to the scrolling one. Without a pinned container all stay in the given container,
        // but columns 0 and 1 still report FIXED_START.
        boolean fixed = column < fixedColumns;
        (fixed && hasPinnedContainer() ? pinnedContainer : container).addView(cell);
        bindAreaClick(cell, column, fixed ? TableView.Area.FIXED_START : TableView.Area.SCROLLABLE);
    }

    /**
     * Adds a cell as {@link #attachCell} does, keeping the click listener the cell was given.
     */
    protected void addCell(int column, View cell, ViewGroup container) {
        // Columns shown by the start view have no cell and are skipped.
        if (column < firstCellColumn()) {
            return;
        }
        (column < fixedColumns && hasPinnedContainer() ? pinnedContainer : container).addView(cell);
    }

    /**
     * The cell view of the given column.
     */
    protected View getCell(int column, int columnCount) {
        if (!hasPinnedContainer()) {
            // Example: with a start view, column 3 is child 2.
            return commonContainer.getChildAt(column - firstCellColumn());
        }
        // The split uses the pinned container's actual child count, not fixedColumns. Example:
        // with 2 pinned cells, column 4 is scroll child 2.
        int pinned = pinnedContainer.getChildCount();
        return column < pinned ? pinnedContainer.getChildAt(column) : commonContainer.getChildAt(column - pinned);
    }

    void prepareBind(int position, int fixedColumns, TableView.ClickListener listener) {
        this.position = position;
        this.fixedColumns = fixedColumns;
        this.clickListener = listener;
    }

    /**
     * The first column that has a cell: 1 when the pinned container is the scrolling one and the row's start view
     * shows the first column, else 0.
     */
    private int firstCellColumn() {
        return !hasPinnedContainer() && startView != null ? 1 : 0;
    }

    private boolean hasPinnedContainer() {
        // A pinned id that resolves to the scroll container itself counts as no pinned container.
        return pinnedContainer != null && pinnedContainer != commonContainer;
    }

    private int cellCount() {
        return commonContainer.getChildCount() + (hasPinnedContainer() ? pinnedContainer.getChildCount() : 0);
    }

    private void bindAreaClick(View view, TableView.Area area) {
        bindAreaClick(view, -1, area);
    }

    private void bindAreaClick(View view, final int column, final TableView.Area area) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(TableViewHolder.this, column, area);
                }
            }
        });
    }

    private TableScrollView findScrollView(ViewGroup view) {
        ViewParent parent = view;
        // The walk stops at the row layout's parent, so a scroll view outside the row is never
        // returned; it returns null when none is found.
        while (parent instanceof View && parent != rowLayout.getParent()) {
            if (parent instanceof TableScrollView) {
                return (TableScrollView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
