/*
 * A holder that overrides neither pair gets empty calls, because the drag calls route to the empty
 * attach and detach defaults.
 */
package com.fenvetro.dxmarket.client.ui.generic.recycler;

/**
 * Row holder told when the user starts and stops dragging it. Holders name the two calls either
 * onDragStarted/onDragFinished or onAttached/onDetached; each pair defaults to the other.
 */
public interface RecyclerItemBinder {

    default void onDragStarted() {
        onAttached();
    }

    default void onDragFinished() {
        onDetached();
    }

    default void onAttached() {
    }

    default void onDetached() {
    }
}
