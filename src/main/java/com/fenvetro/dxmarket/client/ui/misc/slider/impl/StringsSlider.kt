/*
 * Provides an InfiniteSlider over plain strings. createAdapter forwards to createSliderAdapter,
 * which builds a StringsSliderAdapter. Its holders show each bound string in their textView as is,
 * with no formatting or lookup.
 */
package com.fenvetro.dxmarket.client.ui.misc.slider.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

class StringsSlider(context: Context, attrs: AttributeSet?) :
    InfiniteSlider<String>(context, attrs) {

    override fun createAdapter(slider: InfiniteSlider<String>): Adapter<String> {
        return createSliderAdapter(slider)
    }

    /**
     * Returns a new adapter bound to the given slider each time it is called.
     */
    protected fun createSliderAdapter(infiniteSlider: InfiniteSlider<String>): DefaultInfiniteSliderAdapter<String> {
        return StringsSliderAdapter(infiniteSlider)
    }

    class StringsSliderAdapter(slider: InfiniteSlider<String>) :
        DefaultInfiniteSliderAdapter<String>(slider) {
        /**
         * Returns the same holder as createHolder, typed as GenericViewHolder.
         */
        fun createViewHolder(context: Context, view: View): GenericViewHolder<String> {
            return createHolder(context, view)
        }

        override fun createHolder(
            context: Context,
            root: View
        ): DefaultInfiniteSliderItemViewHolder<String> {
            return object : DefaultInfiniteSliderItemViewHolder<String>(context, root, this) {
                override fun bindData(item: String) {
                    // The text is set verbatim, so any localizing or formatting must happen before
                    // the strings reach the slider.
                    textView.text = item
                }
            }
        }
    }
}
