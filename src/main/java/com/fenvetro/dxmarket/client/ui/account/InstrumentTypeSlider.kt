/*
 * An InfiniteSlider of InstrumentType whose items depend on the showAll XML attribute. Without it
 * there are three types; with it, ALL is appended as a fourth. createAdapter supplies
 * InstrumentTypeSliderAdapter, which renders each label.
 */
package com.fenvetro.dxmarket.client.ui.account

import android.content.Context
import android.util.AttributeSet
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import unnamed.AppResources

class InstrumentTypeSlider(context: Context, attrs: AttributeSet) : InfiniteSlider<InstrumentType>(context, attrs) {
   /**
    * Ignores the slider parameter and passes this view.
    */
   override fun createAdapter(slider: InfiniteSlider<InstrumentType>): InfiniteSlider.Adapter<InstrumentType> {
      return InstrumentTypeSliderAdapter(this)
   }

   init {
      val types = context.obtainStyledAttributes(attrs, AppResources.styleable.InstrumentTypeSlider)
      val hasAll = types.getBoolean(AppResources.styleable.InstrumentTypeSlider_showAll, false)
      types.recycle()
      // showAll=true gives STOCKS_GROUP, DERIVATIVES_GROUP, MUTUAL_FUND, ALL; false gives the
      // first three.
      if (hasAll) {
         adapter.setItems(listOf(InstrumentType.STOCKS_GROUP, InstrumentType.DERIVATIVES_GROUP, InstrumentType.MUTUAL_FUND, InstrumentType.ALL))
      } else {
         adapter.setItems(listOf(InstrumentType.STOCKS_GROUP, InstrumentType.DERIVATIVES_GROUP, InstrumentType.MUTUAL_FUND))
      }
   }
}
