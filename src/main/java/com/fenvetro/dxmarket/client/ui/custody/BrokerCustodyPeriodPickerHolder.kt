/*
 * Reuses CustodySummaryHolder's behavior, with BrokerCustodyPeriodPickerModel as the model class
 * it binds to.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner

class BrokerCustodyPeriodPickerHolder(rootView: View, lifecycleOwner: LifecycleOwner)
    : CustodySummaryHolder(rootView, lifecycleOwner) {

    override fun getModelClass(): Class<BrokerCustodyPeriodPickerModel> = BrokerCustodyPeriodPickerModel::class.java

}
