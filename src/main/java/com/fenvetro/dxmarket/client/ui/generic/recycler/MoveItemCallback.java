/*
 * Drives row dragging for an ItemTouchHelper. Each move step reorders the adapter at once. When a
 * drag starts and ends, the row holder is told if it is a RecyclerItemBinder, and clearView then
 * asks the adapter to report the final order.
 */
package com.fenvetro.dxmarket.client.ui.generic.recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.recycler.modification.ModifiableAdapter;

/**
 * Lets the rows of a {@link ModifiableAdapter} be dragged up and down. Drags are started by the
 * row (for example from a move handle), not by a long press; swiping is off.
 */
public class MoveItemCallback extends ItemTouchHelper.Callback {
    private final ModifiableAdapter<?> adapter;

    public MoveItemCallback(ModifiableAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down are allowed for dragging, and the 0 turns off every swipe direction.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The adapter changes on every step. Returning true tells the helper the move happened, so
        // the drag goes on from the new position.
        adapter.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag is reported here. The end arrives through clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof RecyclerItemBinder) {
            ((RecyclerItemBinder) viewHolder).onDragStarted();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs once the interaction and its animation are over. A drag that moved
        // nothing still reaches onMoveCompleted.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof RecyclerItemBinder) {
            ((RecyclerItemBinder) viewHolder).onDragFinished();
        }
        adapter.onMoveCompleted();
    }
}
