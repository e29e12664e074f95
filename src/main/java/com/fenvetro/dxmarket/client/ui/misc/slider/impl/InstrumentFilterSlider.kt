/*
 * Provides an InfiniteSlider of InstrumentsFilterEnum values whose items each show a text label.
 * The slider's createAdapter hook delegates to createSliderAdapter, which builds a
 * FilterSliderAdapter. That adapter's createHolder returns a holder whose bindData fills its
 * textView from an InstrumentTypeLabels lookup.
 */
package com.fenvetro.dxmarket.client.ui.misc.slider.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import com.fenvetro.dxmarket.client.ui.search.filters.InstrumentTypeLabels
import unnamed.InstrumentsFilterEnum

class InstrumentFilterSlider(context: Context, attrs: AttributeSet?) :
    InfiniteSlider<InstrumentsFilterEnum>(context, attrs) {

    override fun createAdapter(slider: InfiniteSlider<InstrumentsFilterEnum>): Adapter<InstrumentsFilterEnum> {
        return createSliderAdapter(slider)
    }

    /**
     * Builds a new FilterSliderAdapter on each call and returns it as the more specific
     * DefaultInfiniteSliderAdapter, which createAdapter passes on as a plain Adapter.
     */
    protected fun createSliderAdapter(infiniteSlider: InfiniteSlider<InstrumentsFilterEnum>): DefaultInfiniteSliderAdapter<InstrumentsFilterEnum> {
        return FilterSliderAdapter(infiniteSlider)
    }

    class FilterSliderAdapter(slider: InfiniteSlider<InstrumentsFilterEnum>) :
        DefaultInfiniteSliderAdapter<InstrumentsFilterEnum>(slider) {

        /**
         * One InstrumentTypeLabels instance per adapter, shared by every holder that this adapter
         * creates.
         */
        private val filters = InstrumentTypeLabels()

        /**
         * Returns the holder from createHolder, typed as the broader GenericViewHolder.
         */
        fun createViewHolder(
            context: Context,
            view: View
        ): GenericViewHolder<InstrumentsFilterEnum> {
            return createHolder(context, view)
        }

        override fun createHolder(
            context: Context,
            root: View
        ): DefaultInfiniteSliderItemViewHolder<InstrumentsFilterEnum> {
            return object :
                DefaultInfiniteSliderItemViewHolder<InstrumentsFilterEnum>(context, root, this) {
                override fun bindData(item: InstrumentsFilterEnum) {
                    // The label is looked up again on every bind, so a recycled holder gets the
                    // new item's text.
                    textView.text = filters.getInstrumentTypeLabel(context, item)
                }
            }
        }
    }
}
