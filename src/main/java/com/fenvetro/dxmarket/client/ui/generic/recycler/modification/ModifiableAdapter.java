/*
 * Base RecyclerView adapter for a list the user can reorder. Subclasses create the holders and
 * bind them through bindViewHolder. MoveItemCallback calls onItemMoved at each drag step and
 * onMoveCompleted when the drag ends, and onMoveCompleted hands the current items to the move
 * listener if one is set.
 */
package com.fenvetro.dxmarket.client.ui.generic.recycler.modification;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.recycler.MoveListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.IpoListContainer;
import unnamed.Listener;
import unnamed.SectionedList;
import unnamed.ViewHolderBase;

/**
 * Adapter over a list the user can reorder by dragging; the move listener gets the new order when
 * a drag ends.
 */
public abstract class ModifiableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Listener listener;
    private final LayoutInflater inflater;
    /**
     * The adapter starts with an empty list, so getItemCount is 0 before setData is called.
     */
    private SectionedList<T> data = new IpoListContainer<>(new ArrayList<T>());
    private MoveListener<T> moveListener;

    public ModifiableAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public Listener getListener() {
        return listener;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public SectionedList<T> getData() {
        return data;
    }

    public void setData(SectionedList<T> data) {
        // The whole list is replaced and every row is redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setMoveListener(MoveListener<T> moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public int getItemCount() {
        return data.getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder the subclass creates must be a ViewHolderBase, or this cast throws
        // ClassCastException.
        bindViewHolder((ViewHolderBase) holder, position);
    }

    protected abstract void bindViewHolder(ViewHolderBase holder, int position);

    /**
     * Moves the item at fromPosition to toPosition, shifting the items between them.
     */
    public void onItemMoved(int fromPosition, int toPosition) {
        List<T> items = data.getItems();
        // The list is changed in place, so the data's list must allow remove and add. For example,
        // moving from 0 to 2 in [A, B, C] removes A to give [B, C], then inserts it at 2 to give
        // [B, C, A].
        items.add(toPosition, items.remove(fromPosition));
        // Only the moved row is animated, and no row is rebound.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Hands the current order to the move listener; called when a drag ends.
     */
    public void onMoveCompleted() {
        // With no listener set, the end of a drag changes nothing beyond the reordering already
        // done.
        if (moveListener != null) {
            moveListener.onMoveCompleted(data.getItems());
        }
    }
}
