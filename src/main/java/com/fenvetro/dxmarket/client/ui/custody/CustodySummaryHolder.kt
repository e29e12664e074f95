/*
 * Supplies the period picker's start and end date text views from period_start_date and
 * period_end_date, with CustodyPeriodViewModel as the model type. It wires click listeners on
 * construction.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.aggregation.period.PeriodPickerView
import unnamed.R

abstract class CustodySummaryHolder(rootView: View, lifecycleOwner: LifecycleOwner)
    : PeriodPickerView<CustodyPeriodViewModel>(rootView, lifecycleOwner) {

    /**
     * titleView is the start date view, and valueView below is the end date view.
     */
    private val titleView: TextView = when (val target = rootView.findViewById<View>(R.id.period_start_date)) {
        is TextView -> target
        null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.period_start_date))
        else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
    }

    private val valueView: TextView = when (val target = rootView.findViewById<View>(R.id.period_end_date)) {
        is TextView -> target
        null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.period_end_date))
        else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
    }

    override val startTextView: TextView get() = titleView

    override val endTextView: TextView get() = valueView

    /**
     * Runs after the property initializers above, so both text views are assigned by the time
     * setupClickListeners runs.
     */
    init {
        setupClickListeners()
    }
}
