/*
 * Slider of OrderExpirationEnum values, each cell filled by one shared resolver. createAdapter
 * supplies an adapter whose holders receive that resolver, and each holder writes the text it
 * formats for its expiration into the base item's text view. Used by the expiration holders for
 * both the type and the period sliders.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.expiration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusTextResolver;

import unnamed.Listener;
import unnamed.OrderExpirationEnum;

/**
 * Infinite slider of expiration values, shown as text from OrderStatusTextResolver.
 */
public class ExpirationTypeSlider extends InfiniteSlider<OrderExpirationEnum> {

    private static class ExpirationTypeSliderAdapter extends DefaultInfiniteSliderAdapter<OrderExpirationEnum> {

        /**
         * Static, so one resolver serves every adapter and holder of every slider of this kind.
         */
        private final static OrderStatusTextResolver formatter = new OrderStatusTextResolver();

        private ExpirationTypeSliderAdapter(InfiniteSlider slider) {
            super(slider);
        }

        @Override
        protected GenericViewHolder<OrderExpirationEnum> createHolder(Context context, View root) {
            // The adapter acts as the holder's update listener and hands over the shared resolver.
            return new ExpirationTypeSliderItemViewHolder(context, root, this, formatter);
        }
    }

    private static class ExpirationTypeSliderItemViewHolder extends DefaultInfiniteSliderItemViewHolder<OrderExpirationEnum> {

        private final OrderStatusTextResolver formatter;

        private ExpirationTypeSliderItemViewHolder(Context context, View root, Listener updateListener, OrderStatusTextResolver formatter) {
            super(context, root, updateListener);
            this.formatter = formatter;
        }

        @Override
        public void bindData(OrderExpirationEnum expiration) {
            // The text comes from the resolver with the holder's context, not from the enum's
            // name.
            getTextView().setText(formatter.format(getContext(), expiration));
        }
    }

    public ExpirationTypeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected InfiniteSlider.Adapter<OrderExpirationEnum> createAdapter(InfiniteSlider<OrderExpirationEnum> slider) {
        return new ExpirationTypeSliderAdapter(this);
    }

}
