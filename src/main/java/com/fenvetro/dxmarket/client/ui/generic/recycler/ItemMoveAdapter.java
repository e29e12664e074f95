package com.fenvetro.dxmarket.client.ui.generic.recycler;

/**
 * An adapter whose rows can be dragged to a new place.
 */
public interface ItemMoveAdapter {

    /** A dragged row moved from one position to another. */
    void onItemMoved(int fromPosition, int toPosition);

    /** The drag ended. */
    void onMoveCompleted();
}
