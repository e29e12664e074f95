/*
 * A slider adapter whose only customization is its view holder. createHolder returns an anonymous
 * DefaultInfiniteSliderItemViewHolder that writes a localized label for each InstrumentType into
 * its text view.
 */
package com.fenvetro.dxmarket.client.ui.account

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import unnamed.AppResources

class InstrumentTypeSliderAdapter(slider: InfiniteSlider<InstrumentType>) : DefaultInfiniteSliderAdapter<InstrumentType>(slider) {
   override fun createHolder(context: Context, view: View?): GenericViewHolder<InstrumentType> {
      // In the supertype constructor call, this refers to the enclosing adapter, which is passed
      // to the holder.
      return object : DefaultInfiniteSliderItemViewHolder<InstrumentType>(context, view, this) {
         override fun bindData(item: InstrumentType?) {
            // The four types InstrumentTypeSlider supplies each map to a string. Any other value,
            // including null, falls to else and throws IllegalArgumentException. Unlike
            // InstrumentTypeRadioGroup, the labels are used as stored, without capitalization.
            when (item) {
               InstrumentType.STOCKS_GROUP -> getTextView().setText(context.getString(AppResources.string.instrument_type_stocks))
               InstrumentType.DERIVATIVES_GROUP -> getTextView().setText(context.getString(AppResources.string.instrument_type_derivatives))
               InstrumentType.MUTUAL_FUND -> getTextView().setText(context.getString(AppResources.string.instrument_type_mutual_funds))
               InstrumentType.ALL -> getTextView().setText(context.getString(AppResources.string.instrument_type_all))
               else -> throw IllegalArgumentException("item")
            }
         }
      }
   }
}
