/*
 * Keeps a radio group of aggregation filters and the model's filter in step. A user check is
 * turned into model.setFilter, and onResume checks the button that matches the stored filter.
 * Subclasses choose the model class.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.LifecycleOwner
import unnamed.AggregationFilter
import unnamed.BaseViewHolder
import unnamed.R

abstract class CustodyFilterRadioPresenter : BaseViewHolder<CustodyViewModel> {

    private val filterGroup: RadioGroup

    constructor(rootView: View, lifecycleOwner: LifecycleOwner) : super(rootView, lifecycleOwner) {
        // The view must exist and be a RadioGroup; otherwise construction throws, naming the
        // missing id or the class found.
        filterGroup = when (val target = rootView.findViewById<View>(R.id.custody_filter_group)) {
            is RadioGroup -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.custody_filter_group))
            else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
        }

        filterGroup.setOnCheckedChangeListener { _, i -> onFilterChecked(i) }
    }

    private fun onFilterChecked(checkedId: Int) {
        // Ids outside the four filter buttons, such as -1 when the group is cleared, leave the
        // model unchanged.
        when (checkedId) {
            R.id.custody_filter_all -> model.setFilter(AggregationFilter.FILTER_ALL)
            R.id.custody_filter_5 -> model.setFilter(AggregationFilter.FILTER_5)
            R.id.custody_filter_10 -> model.setFilter(AggregationFilter.FILTER_10)
            R.id.custody_filter_15 -> model.setFilter(AggregationFilter.FILTER_15)
        }
    }

    override fun onResume() {
        // When this changes the checked button, RadioGroup.check fires the change listener, so the
        // filter is passed back to setFilter.
        when (model.filter.value) {
            AggregationFilter.FILTER_ALL -> filterGroup.check(R.id.custody_filter_all)
            AggregationFilter.FILTER_5 -> filterGroup.check(R.id.custody_filter_5)
            AggregationFilter.FILTER_10 -> filterGroup.check(R.id.custody_filter_10)
            AggregationFilter.FILTER_15 -> filterGroup.check(R.id.custody_filter_15)
            // With no stored filter, the group keeps whatever is checked.
            null -> Unit
        }
    }

    override fun onModelChanged() {
        // no-op
    }

}
