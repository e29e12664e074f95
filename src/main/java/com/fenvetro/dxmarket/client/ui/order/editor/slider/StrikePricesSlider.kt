/*
 * Provides an infinite slider over Long strike prices whose items are shown as formatted price
 * text. The slider asks createAdapter for its adapter, which returns a StrikePricesSliderAdapter.
 * That adapter builds a StrikePriceViewHolder for each item view, and each bound Long passes
 * through bindData into setPriceText.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import unnamed.R

class StrikePricesSlider(context: Context, attributeSet: AttributeSet?) : InfiniteSlider<Long>(context, attributeSet) {

    private val views = mutableMapOf<Int, View>()

    override fun createAdapter(slider: InfiniteSlider<Long>): InfiniteSlider.Adapter<Long> {
        return createStrikePricesAdapter(slider)
    }

    /**
     * Sits between createAdapter and the concrete adapter type and returns the nested adapter
     * bound to the given slider.
     */
    protected open fun createStrikePricesAdapter(infiniteSlider: InfiniteSlider<Long>): DefaultInfiniteSliderAdapter<Long> {
        return StrikePricesSliderAdapter(infiniteSlider)
    }

    class StrikePricesSliderAdapter(slider: InfiniteSlider<Long>) : DefaultInfiniteSliderAdapter<Long>(slider) {
        override fun createHolder(context: Context, root: View): GenericViewHolder<Long> {
            return StrikePriceViewHolder(context, root, this)
        }

        class StrikePriceViewHolder(private val ctx: Context, v: View, listener: StrikePricesSliderAdapter) : DefaultInfiniteSliderItemViewHolder<Long>(ctx, v, listener) {

            /**
             * Fetched from the application-wide vendor factory once per holder and reused for
             * every bind.
             */
            private val formatter = dxApplication.vendorFactory.valuesFormatter

            /**
             * Nothing is cached, so each rebind formats the value again and a reused holder always
             * shows the price it was last given.
             */
            override fun bindData(data: Long) {
                setPriceText(data)
            }

            /**
             * The long-encoded decimal price is formatted and substituted into a string resource.
             */
            fun setPriceText(price: Long) {
                textView.text = ctx.getString(R.string.strike_price_format, formatter.formatLongDecimalValue(price))
            }
        }
    }
}
