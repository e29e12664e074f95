/*
 * Backs a ListView with a list from a SectionedList. Each row view is inflated once, given a view
 * holder kept in its tag, and rebound with the current item whenever the ListView asks for that
 * position.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import java.util.Collections;
import java.util.List;

import unnamed.Listener;
import unnamed.SectionedList;

/**
 * List adapter that inflates one layout per row and binds each row through its view holder.
 */
public abstract class GenericListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final Listener root;
    /**
     * The adapter starts empty, so getCount is 0 until setItems is called.
     */
    private List<T> items = Collections.emptyList();

    public GenericListAdapter(Context context, int layoutId, Listener root) {
        this.context = context;
        this.layoutId = layoutId;
        this.root = root;
    }

    protected abstract GenericViewHolder<? extends T> createViewHolder(Context context, View convertView, Listener root);

    public void setItems(SectionedList<T> list) {
        items = list.getItems();
        // Notifying makes the ListView ask again for every visible row.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item once the list changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled views keep the holder in their tag. Only a newly inflated view gets a new
        // holder.
        if (view == null) {
            // The parent is passed so the row's layout params resolve, but it is not attached,
            // because the ListView adds the row itself.
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            view.setTag(createViewHolder(context, view, root));
        }
        ((GenericViewHolder<T>) view.getTag()).bindData(getItem(position));
        return view;
    }
}
