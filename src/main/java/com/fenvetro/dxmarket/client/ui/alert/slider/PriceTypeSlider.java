/*
 * An endless slider for choosing the price field (trade, bid or ask), shown as localized labels.
 * createAdapter delegates to the protected createPriceTypeAdapter hook. The static nested adapter
 * supplies a fixed three-item list and ignores item replacement.
 */
package com.fenvetro.dxmarket.client.ui.alert.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;

import java.util.Arrays;
import java.util.List;

import unnamed.AppResources;
import unnamed.MarketField;

public class PriceTypeSlider extends InfiniteSlider<MarketField> {

    public PriceTypeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Adapter<MarketField> createAdapter(InfiniteSlider<MarketField> priceTypeSlider) {
        return createPriceTypeAdapter(priceTypeSlider);
    }

    protected PriceTypeAdapter createPriceTypeAdapter(InfiniteSlider<MarketField> priceTypeSlider) {
        return new PriceTypeAdapter(priceTypeSlider);
    }

    /**
     * Static, so it holds no implicit reference to the outer slider and knows only the slider
     * passed to its constructor.
     */
    private static class PriceTypeAdapter extends DefaultInfiniteSliderAdapter<MarketField> {


        public PriceTypeAdapter(InfiniteSlider<MarketField> slider) {
            super(slider);
        }

        @Override
        protected List<MarketField> createItems() {
            // Positions follow this order: 0 is the trade price, 1 the bid, 2 the ask.
            return Arrays.asList(MarketField.TRADE_PRICE, MarketField.QUOTE_BID_PRICE, MarketField.QUOTE_ASK_PRICE);
        }

        @Override
        protected GenericViewHolder<MarketField> createHolder(final Context context, View root) {
            return new DefaultInfiniteSliderItemViewHolder<MarketField>(context, root, this) {
                @Override
                public void bindData(MarketField data) {
                    String priceChange;
                    // Each listed field maps to its string resource. A field outside these three
                    // throws IllegalArgumentException, so adding one to createItems needs a branch
                    // here too.
                    if (data == MarketField.QUOTE_BID_PRICE) {
                        priceChange = context.getString(AppResources.R_strings.price_type_bid);
                    } else if (data == MarketField.QUOTE_ASK_PRICE) {
                        priceChange = context.getString(AppResources.R_strings.price_type_ask);
                    } else if (data == MarketField.TRADE_PRICE) {
                        priceChange = context.getString(AppResources.R_strings.price_type_trade);
                    } else {
                        throw new IllegalArgumentException("item");
                    }
                    getTextView().setText(priceChange);
                }
            };
        }

        @Override
        public boolean setItems(List<MarketField> items) {
            // Returns false without changing anything, so the three fields stay fixed.
            return false;
        }
    }

}
