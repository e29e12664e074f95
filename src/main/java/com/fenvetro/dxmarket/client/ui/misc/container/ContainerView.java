/*
 * Builds a list by adding child views to a LinearLayout through an ItemAdapter, with no recycling.
 * The adapter inflates one layout per index, inserts the view into the container and a holder into
 * its own list at the same index, and binds items to holders by index. Child order and holder
 * order stay aligned as long as every change goes through the adapter.
 */
package com.fenvetro.dxmarket.client.ui.misc.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.Listener;

/**
 * This class is used for showing list of items.
 */
public class ContainerView extends LinearLayout {

    private ItemAdapter adapter;

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Must run before any add, remove or bind on the adapter, since attach supplies the container
     * and inflater they use.
     */
    public final void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses pick the layout for each index, create the holder for an inflated view and bind
     * an item to that holder.
     */
    public static abstract class ItemAdapter<T> {

        private final Listener provider;
        private ContainerView container;
        private LayoutInflater inflater;
        private List<GenericViewHolder<T>> items;

        protected ItemAdapter(final Listener provider) {
            this.provider = provider;
            items = new ArrayList<>();
        }

        public List<GenericViewHolder<T>> getItems() {
            return items;
        }

        protected Listener getProvider() {
            return provider;
        }

        private void attach(ContainerView container) {
            this.container = container;
            inflater = LayoutInflater.from(this.container.getContext());
        }

        /**
         * getChildAt returns null for an index out of range, and then nothing is removed from
         * either the container or the holder list.
         */
        public void removeItem(int index) {
            View child = container.getChildAt(index);
            if (child != null) {
                container.removeView(child);
                items.remove(index);
            }
        }

        public void addItem(int index) {
            int layoutResId = getLayoutResId(index);
            // Inflated with the container as parent but not attached, so the root gets params for
            // this container before it is inserted at the index; the layout root must be a
            // ViewGroup.
            ViewGroup view = (ViewGroup) inflater.inflate(layoutResId, container, false);
            container.addView(view, index);
            GenericViewHolder<T> holder = createHolder(container.getContext(), getProvider(), view);
            // The holder goes in at the same index as the view, keeping both lists in the same
            // order.
            items.add(index, holder);
        }

        public void bindItem(int index, T item) {
            // Throws IndexOutOfBoundsException when no holder exists at this index.
            final GenericViewHolder<T> holder = items.get(index);
            bindHolder(holder, item);
        }

        protected abstract GenericViewHolder<T> createHolder(Context context, Listener provider, ViewGroup view);

        protected abstract void bindHolder(GenericViewHolder<T> holder, T item);

        protected abstract int getLayoutResId(int index);

    }



}
