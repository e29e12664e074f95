/*
 * Sets up a ListView in its constructor. The adapter comes from createAdapter, the divider from
 * getDividerResource, and each row tap becomes a ListItemHolder event. Those events go through
 * handle to the listener set later, so taps before setListener are dropped.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.Event;
import unnamed.Listener;
import unnamed.Visitable;

/**
 * List view of T rows; a tap on a row is passed to the listener as that row's item holder event.
 */
public abstract class GenericListView<T> extends ListView implements Listener {

    private Listener listener;

    public GenericListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These abstract methods run inside the ListView constructor, before any field of the
        // subclass is initialised. Their results must not depend on such fields.
        final GenericListAdapter<T> adapter = createAdapter(getListItemLayoutId());
        setAdapter(adapter);
        int divider = getDividerResource();
        // A divider resource of 0 keeps the ListView's own divider.
        if (divider != 0) {
            setDivider(ContextCompat.getDrawable(context, divider));
        }
        // The tap's item is read from the adapter at the tapped position. Whether the event is
        // handled is ignored.
        setOnItemClickListener((parent, view, position, id) ->
                handle(createItemHolder(adapter.getItem(position), position)));
    }

    public abstract GenericListAdapter<T> createAdapter(int layoutId);

    protected abstract ListItemHolder<T> createItemHolder(T item, int position);

    protected abstract int getListItemLayoutId();

    protected abstract int getDividerResource();

    @Override
    @SuppressWarnings("unchecked")
    public GenericListAdapter<T> getAdapter() {
        // The cast holds as long as the adapter is the one set in the constructor.
        return (GenericListAdapter<T>) super.getAdapter();
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Row events go to the listener; without one they are not handled.
     */
    @Override
    public boolean handle(Visitable event) {
        // With no listener set, every event returns false.
        return listener != null && listener.handle(event);
    }

    /**
     * Event for one row: the item and who raised it.
     */
    public abstract static class ListItemHolder<T> extends Event {

        private final T item;

        public ListItemHolder(Object source, T item) {
            super(source);
            this.item = item;
        }

        public T getItem() {
            return item;
        }
    }
}
