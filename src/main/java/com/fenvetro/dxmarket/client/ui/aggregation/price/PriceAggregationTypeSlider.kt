/*
 * An infinite slider over aggregation types. Its only customization is the adapter it creates,
 * which supplies the enum values and the view holders that label them.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price

import android.content.Context
import android.util.AttributeSet
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

open class PriceAggregationTypeSlider constructor(context: Context, attrs: AttributeSet?) : InfiniteSlider<PriceAggregationType>(context, attrs) {
    override fun createAdapter(infiniteSlider: InfiniteSlider<PriceAggregationType>): InfiniteSlider.Adapter<PriceAggregationType> = PriceAggregationTypeSliderAdapter(infiniteSlider)
}
