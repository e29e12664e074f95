/*
 * CustodySummaryHolder bound to InstrumentCustodyPeriodViewModel through getModelClass. The class
 * is left open for subclasses.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

open class InstrumentCustodyPeriodViewHolder(
        rootView : View, lifecycleOwner : LifecycleOwner) :
        CustodySummaryHolder(rootView, lifecycleOwner) {

    override fun getModelClass(): Class<out ViewModel> = InstrumentCustodyPeriodViewModel::class.java
}
