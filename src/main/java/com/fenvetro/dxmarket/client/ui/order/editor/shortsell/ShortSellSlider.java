/*
 * Shows the short-sell types in an infinite slider and labels each item with
 * ShortSellTextFormatter. createAdapter builds one adapter per slider. The adapter creates an item
 * holder for each item view and gives it the shared formatter. Each holder's bindData writes the
 * formatted label into its text view.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.shortsell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;

import unnamed.Listener;
import unnamed.ShortSellType;

public class ShortSellSlider extends InfiniteSlider<ShortSellType> {
    public ShortSellSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected InfiniteSlider.Adapter<ShortSellType> createAdapter(InfiniteSlider<ShortSellType> slider) {
        // The formatter gets its fallback text from the root module's default chart cache, reached
        // through the application context. The cast means the slider's context must belong to a
        // DXMarketApplication.
        return new ShortSellItemAdapter(slider, new ShortSellTextFormatter(((DXMarketApplication) slider.getContext().getApplicationContext()).getRootModule().getDefaultChartCache()));
    }

    private static final class ShortSellItemAdapter extends DefaultInfiniteSliderAdapter<ShortSellType> {
        private final ShortSellTextFormatter textFormatter;

        private ShortSellItemAdapter(InfiniteSlider slider, ShortSellTextFormatter textFormatter) {
            super(slider);
            this.textFormatter = textFormatter;
        }

        @Override
        protected GenericViewHolder<ShortSellType> createHolder(Context context, View view) {
            // The adapter passes itself as the holder's Listener, so item events from the holder
            // go back to this adapter.
            return new ItemViewHolder(context, view, this, textFormatter);
        }
    }

    private static final class ItemViewHolder extends DefaultInfiniteSliderItemViewHolder<ShortSellType> {
        private final ShortSellTextFormatter textFormatter;

        private ItemViewHolder(Context context, View view, Listener listener, ShortSellTextFormatter textFormatter) {
            super(context, view, listener);
            this.textFormatter = textFormatter;
        }

        @Override
        public void bindData(ShortSellType data) {
            // The label is recomputed from the formatter on every bind, so a reused holder does
            // not keep the previous item's text.
            getTextView().setText(textFormatter.format(getContext(), data));
        }
    }
}
