package com.fenvetro.dxmarket.client.ui.generic.recycler;

/**
 * Row holder told when the user starts and stops dragging it.
 */
public interface RecyclerItemBinder {

    void onDragStarted();

    void onDragFinished();
}
