/*
 * Slider of OrderTypeItem values whose cells show each item's label. createAdapter supplies an
 * adapter that builds one item holder per cell, and each holder writes the item's label into the
 * text view of the base slider item holder.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;

import unnamed.Listener;
import unnamed.OrderTypeItem;

public class OrderTypeSlider extends InfiniteSlider<OrderTypeItem> {

    /**
     * Adapter that only overrides holder creation; item storage and paging stay in
     * DefaultInfiniteSliderAdapter.
     */
    private static class OrderTypeSliderAdapter extends DefaultInfiniteSliderAdapter<OrderTypeItem> {

        private OrderTypeSliderAdapter(InfiniteSlider slider) {
            super(slider);
        }

        @Override
        protected GenericViewHolder<OrderTypeItem> createHolder(Context context, View root) {
            // The adapter itself is passed as the holder's update listener.
            return new OrderTypeSliderItemViewHolder(context, root, this);
        }
    }

    private static class OrderTypeSliderItemViewHolder extends DefaultInfiniteSliderItemViewHolder<OrderTypeItem> {

        private OrderTypeSliderItemViewHolder(Context context, View root, Listener updateListener) {
            super(context, root, updateListener);
        }

        @Override
        public void bindData(OrderTypeItem orderTypeItem) {
            getTextView().setText(orderTypeItem.getLabel());
        }
    }


    public OrderTypeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected OrderTypeSliderAdapter createAdapter(InfiniteSlider<OrderTypeItem> slider) {
        return new OrderTypeSliderAdapter(this);
    }
}
