/*
 * Shared view holder for period pickers. It shows the model's start and end dates as formatted
 * times, opens the matching date picker when a label is tapped, and on resume asks the model to
 * fill in and save a default range. Subclasses supply the two labels and must call
 * setupClickListeners after assigning them.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.period

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import unnamed.BaseViewHolder
import unnamed.FormattingApi

abstract class PeriodPickerView<T : PeriodPickerViewModel>(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<T>(rootView, lifecycleOwner) {

    protected abstract val startTextView: TextView
    protected abstract val endTextView: TextView
    private var formatter: FormattingApi = application.rootModule.defaultChartCache

    override fun onResume() {
        model.ensureDefaultRange()
    }

    override fun onModelChanged() {
        // The observers are bound to lifecycleOwner, so label updates stop when it is no longer
        // active.
        model.startDate.observe(lifecycleOwner) {
            startTextView.text = formatter.formatTime(context, it)
        }
        model.endDate.observe(lifecycleOwner) {
            endTextView.text = formatter.formatTime(context, it)
        }
    }

    protected fun setupClickListeners() {
        startTextView.setOnClickListener {
            model.pickStartDate()
        }
        endTextView.setOnClickListener {
            model.pickEndDate()
        }
    }
}
