/*
 * Infinite slider over BrokerageSortType. Its createAdapter override installs a
 * BrokerageSortSliderAdapter, which supplies the items and the holders that show their labels.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting

import android.content.Context
import android.util.AttributeSet
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

internal open class BrokerageSortTypeSlider(
    context: Context,
    attrs: AttributeSet?
) : InfiniteSlider<BrokerageSortType>(context, attrs) {

    override fun createAdapter(infiniteSlider: InfiniteSlider<BrokerageSortType?>): InfiniteSlider.Adapter<BrokerageSortType> {
        return BrokerageSortSliderAdapter(infiniteSlider)
    }

}
