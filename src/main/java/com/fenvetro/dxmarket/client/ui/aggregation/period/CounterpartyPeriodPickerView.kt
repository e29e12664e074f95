/*
 * Counterparty period picker: supplies the start and end labels from the layout and relies on the
 * base picker for formatting, observing and tap handling.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.period

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.extensions.getViewById
import unnamed.R

open class CounterpartyPeriodPickerView(rootView: View, lifecycleOwner: LifecycleOwner) :
    PeriodPickerView<CounterpartyPeriodPickerViewModel>(rootView, lifecycleOwner) {

    override val startTextView: TextView =
        rootView.getViewById(R.id.counterparty_period_start)
    override val endTextView: TextView =
        rootView.getViewById(R.id.counterparty_period_end)

    /**
     * Runs after the two text views above are assigned; calling this from the base class
     * constructor would find them still unset.
     */
    init {
        setupClickListeners()
    }
}
