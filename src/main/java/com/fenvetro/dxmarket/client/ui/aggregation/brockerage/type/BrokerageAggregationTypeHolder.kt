/*
 * Keeps the aggregation-type slider and the view model in step both ways. A position change looks
 * up the type at that index and writes it to the model, and on each start the slider is moved to
 * the model's current type.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.extensions.getViewById
import unnamed.BaseViewHolder
import unnamed.R

internal open class BrokerageAggregationTypeHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
        BaseViewHolder<BrokerageAggregationTypeViewModel>(rootView, lifecycleOwner) {

    private val slider: BrokerageAggregationTypeSlider =
            rootView.getViewById<BrokerageAggregationTypeSlider>(R.id.aggregation_type_slider).apply {
        this.leftArrow = rootView.getViewById(R.id.aggregation_type_left_arrow)
        this.rightArrow = rootView.getViewById(R.id.aggregation_type_right_arrow)
        setOnPositionChangedListener { slider, position ->
            val value = slider.adapter?.items!!.get(position)
            value?.let {
                // This setter forwards the value to the brokerage tab view model.
                model.aggregationType = it
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Moves the slider to the type the model holds at that moment, so the slider matches the
        // brokerage tab state on every start.
        slider.setToItem(model.aggregationType)
    }
}
