/*
 * Provides an InfiniteSlider of Instrument2 values, each shown as one line of text. createAdapter
 * forwards to createSliderAdapter, which builds an InstrumentSliderAdapter. Its createHolder
 * returns a holder that formats each bound instrument with the application's instrument formatter.
 */
package com.fenvetro.dxmarket.client.ui.misc.slider.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import unnamed.Instrument2

class InstrumentSlider(context: Context, attrs: AttributeSet?) :
    InfiniteSlider<Instrument2>(context, attrs) {

    override fun createAdapter(slider: InfiniteSlider<Instrument2>): Adapter<Instrument2> {
        return createSliderAdapter(slider)
    }

    protected fun createSliderAdapter(infiniteSlider: InfiniteSlider<Instrument2>): DefaultInfiniteSliderAdapter<Instrument2> {
        return InstrumentSliderAdapter(infiniteSlider)
    }

    class InstrumentSliderAdapter(slider: InfiniteSlider<Instrument2>) :
        DefaultInfiniteSliderAdapter<Instrument2>(slider) {
        /**
         * Returns createHolder's result, typed as the broader GenericViewHolder.
         */
        fun createViewHolder(
            context: Context,
            view: View
        ): GenericViewHolder<Instrument2> {
            return createHolder(context, view)
        }

        override fun createHolder(
            context: Context,
            root: View
        ): DefaultInfiniteSliderItemViewHolder<Instrument2> {
            return object :
                DefaultInfiniteSliderItemViewHolder<Instrument2>(context, root, this) {

                /**
                 * Read once when each holder is constructed, from dxApplication's formatters, and
                 * kept for that holder's later binds.
                 */
                private val formatter =
                    dxApplication.formatters.instrumentFormatter

                override fun bindData(item: Instrument2) {
                    // formatOptionalValue turns the bound instrument into the text shown in the
                    // item's textView.
                    textView.text = formatter.formatOptionalValue(item)
                }
            }
        }
    }
}
