/*
 * Recycler adapter for the column-setup list. Each ColumnItem gets a ColumnViewHolder wired to the
 * shared ColumnsChangeListener. Reordering goes through ModifiableAdapter, except for moves onto
 * the top position.
 */
package com.fenvetro.dxmarket.client.ui.account.commons.table.setup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.recycler.modification.ModifiableAdapter;

import unnamed.AppResources;
import unnamed.ColumnItem;
import unnamed.ColumnsChangeListener;
import unnamed.Listener;
import unnamed.ViewHolderBase;

public class ColumnsAdapter extends ModifiableAdapter<ColumnItem> {
    private final ColumnsChangeListener columnsListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    public ColumnsAdapter(Context context, Listener dispatcher, ColumnsChangeListener columnsListener) {
        super(context, dispatcher);
        this.columnsListener = columnsListener;
        // Stable ids are the column indices, so each column should appear at most once in the
        // list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return getData().getItems().get(position).getColumn().getIndex();
    }

    @Override
    protected void bindViewHolder(ViewHolderBase holder, int position) {
        ColumnItem row = getData().getItems().get(position);
        holder.bind(row);
    }

    public ViewHolderBase<ColumnItem> createRowHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(AppResources.layout.column_item, parent, false);
        return new ColumnViewHolder(getContext(), view, getListener(), columnsListener);
    }

    // the first row stays in place
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {        
        // Only moves whose target is position 0 are ignored; a move starting at 0 still reaches
        // the base class.
        if (toPosition == 0)
            return;
        super.onItemMoved(fromPosition, toPosition);
    }
}
