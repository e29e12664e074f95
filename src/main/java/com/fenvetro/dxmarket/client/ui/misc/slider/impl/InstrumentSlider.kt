package com.fenvetro.dxmarket.client.ui.misc.slider.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import unnamed.Instrument2 as Instrument

class InstrumentSlider(context: Context, attrs: AttributeSet?) :
    InfiniteSlider<Instrument>(context, attrs) {

    /**
     * Delegates so that subclasses can swap in a different DefaultInfiniteSliderAdapter.
     */
    override fun createAdapter(slider: InfiniteSlider<Instrument>): Adapter<Instrument> {
        return createSliderAdapter(slider)
    }

    protected fun createSliderAdapter(infiniteSlider: InfiniteSlider<Instrument>): DefaultInfiniteSliderAdapter<Instrument> {
        return InstrumentSliderAdapter(infiniteSlider)
    }

    class InstrumentSliderAdapter(slider: InfiniteSlider<Instrument>) :
        DefaultInfiniteSliderAdapter<Instrument>(slider) {
        fun createViewHolder(
            context: Context,
            view: View
        ): GenericViewHolder<Instrument> {
            return createHolder(context, view)
        }

        override fun createHolder(
            context: Context,
            root: View
        ): DefaultInfiniteSliderItemViewHolder<Instrument> {
            // Passes the enclosing InstrumentSliderAdapter as the holder's adapter; the anonymous
            // object is not yet constructed.
            return object :
                DefaultInfiniteSliderItemViewHolder<Instrument>(context, root, this) {

                /**
                 * Looked up once when the holder is built, not on every bind. Each holder keeps
                 * the formatter it found at creation.
                 */
                private val formatter =
                    dxApplication.formatters.instrumentFormatter

                override fun bindData(item: Instrument) {
                    // The same holder is rebound to different instruments as the slider scrolls,
                    // so the text is replaced on every bind.
                    textView.text = formatter.formatOptionalValue(item)
                }
            }
        }
    }
}
