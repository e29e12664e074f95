/*
 * Binds CustodyFilterRadioPresenter to BrokerCustodyViewModel through getModelClass.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner

class CustodyTableViewHolder(rootView : View, lifecycleOwner : LifecycleOwner) :
        CustodyFilterRadioPresenter(rootView, lifecycleOwner) {

    override fun getModelClass(): Class<BrokerCustodyViewModel> = BrokerCustodyViewModel::class.java
}
