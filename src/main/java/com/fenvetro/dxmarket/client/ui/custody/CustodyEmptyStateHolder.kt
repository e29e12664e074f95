/*
 * Shows or hides the custody state view from the broker custody model's updates, and starts the
 * model's subscription once a model is bound.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.CustodyResponse
import unnamed.ErrorDetails
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

class CustodyEmptyStateHolder(rootView: View, lifecycleOwner: LifecycleOwner) : BaseViewHolder<BrokerCustodyViewModel>(rootView, lifecycleOwner) {

    private val errorView =
        rootView.findViewById<View>(AppResources.id.custody_state_view).let { found ->
        when (found) {
            is View -> found
            // The state view is optional; when it is absent, updates change nothing.
            null -> null
            else -> throw RuntimeException("Wrong id. Found: ${found.javaClass.canonicalName}")
        }
    }

    override fun getModelClass(): Class<BrokerCustodyViewModel> = BrokerCustodyViewModel::class.java

    override fun onModelChanged() {
        model.updates.observe(lifecycleOwner, { updateVisibility(it) })
        model.subscribe()
    }

    private fun updateVisibility(custody: CustodyResponse) {
        // Reads the model's current value rather than the response passed in.
        errorView?.setVisibleOrGone(!hasErrorState())
    }

    private fun hasErrorState(): Boolean {
        // True only for an error other than the no-data one: an error with code no_data_error_code
        // gives false, and so does ErrorDetails.DEFAULT, so in both cases the view is shown.
        return ErrorDetails.DEFAULT != model.updates.value.error &&
                "no_data_error_code" != model.updates.value.error.errorCode
    }

}
