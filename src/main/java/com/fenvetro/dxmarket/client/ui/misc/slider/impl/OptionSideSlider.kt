/*
 * Provides an InfiniteSlider of OptionSideEnum values shown as localized text. createAdapter
 * forwards to createSliderAdapter, which builds an OptionSideSliderAdapter. Each holder from its
 * createHolder writes the OptionSideFormatter result into its textView when an item is bound.
 */
package com.fenvetro.dxmarket.client.ui.misc.slider.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import unnamed.OptionSideEnum

class OptionSideSlider(context: Context, attrs: AttributeSet?) :
    InfiniteSlider<OptionSideEnum>(context, attrs) {

    override fun createAdapter(slider: InfiniteSlider<OptionSideEnum>): Adapter<OptionSideEnum> {
        return createSliderAdapter(slider)
    }

    protected fun createSliderAdapter(infiniteSlider: InfiniteSlider<OptionSideEnum>): DefaultInfiniteSliderAdapter<OptionSideEnum> {
        return OptionSideSliderAdapter(infiniteSlider)
    }

    class OptionSideSliderAdapter(slider: InfiniteSlider<OptionSideEnum>) :
        DefaultInfiniteSliderAdapter<OptionSideEnum>(slider) {

        /**
         * The formatter has no fields, so this single instance per adapter serves all of the
         * adapter's holders.
         */
        private val formatter = OptionSideFormatter()

        /**
         * Exposes createHolder with the broader GenericViewHolder return type.
         */
        fun createViewHolder(
            context: Context,
            view: View
        ): GenericViewHolder<OptionSideEnum> {
            return createHolder(context, view)
        }

        override fun createHolder(
            context: Context,
            root: View
        ): DefaultInfiniteSliderItemViewHolder<OptionSideEnum> {
            return object :
                DefaultInfiniteSliderItemViewHolder<OptionSideEnum>(context, root, this) {
                override fun bindData(item: OptionSideEnum) {
                    // A value other than CALL or PUT still shows text, because the formatter falls
                    // back to the undefined label.
                    textView.text = formatter.formatOptionSide(context, item)
                }
            }
        }
    }
}
