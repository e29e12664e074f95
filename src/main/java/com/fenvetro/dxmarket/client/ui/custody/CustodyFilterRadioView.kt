/*
 * A concrete filter radio binding whose model class, given to the base view holder through
 * getModelClass, is InstrumentCustodyViewModel.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

open class CustodyFilterRadioView : CustodyFilterRadioPresenter {

    constructor(rootView: View, lifecycleOwner: LifecycleOwner) : super(rootView, lifecycleOwner)

    override fun getModelClass(): Class<out ViewModel> = InstrumentCustodyViewModel::class.java
}
