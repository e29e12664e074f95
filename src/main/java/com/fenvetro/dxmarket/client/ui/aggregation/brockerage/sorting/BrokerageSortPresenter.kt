/*
 * Binds the sort slider to BrokerageSortViewModel in both directions. init resolves the slider and
 * its two arrow buttons, throwing if an id is missing or the slider has another type. It then
 * writes the item at each new slider position into model.sort. onStart moves the slider back to
 * model.sort, so the view shows the stored sort each time it starts.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting

import android.view.View
import androidx.lifecycle.LifecycleOwner
import unnamed.R
import unnamed.BaseViewHolder

open class BrokerageSortPresenter(rootView: View, lifecycleOwner: LifecycleOwner)
    : BaseViewHolder<BrokerageSortViewModel>(rootView, lifecycleOwner) {

    private val slider: BrokerageSortTypeSlider =
        when (val target = rootView.findViewById<View>(R.id.sortSlider)) {
            is BrokerageSortTypeSlider -> target
            null -> throw RuntimeException("View not found! ${rootView.context.resources.getResourceName(R.id.sortSlider)}")
            else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
        }

    init {
        slider.leftArrow = rootView.findViewById(R.id.leftBtn) ?: throw RuntimeException("View not found! ${rootView.context.resources.getResourceName(R.id.leftBtn)}")
        slider.rightArrow = rootView.findViewById(R.id.rightBtn) ?: throw RuntimeException("View not found! ${rootView.context.resources.getResourceName(R.id.rightBtn)}")
        slider.setOnPositionChangedListener { _, position ->
            slider.adapter?.items!![position]?.let { model.sort = it }
        }

    }

    override fun onStart() {
        super.onStart()
        slider.setToItem(model.sort)
    }
}
