/*
 * Shows the last selected broker name as the hint of a TextView and opens broker search when it is
 * tapped, passing openSearchOnClick as the screen-back flag. The hint is set on start and again on
 * every custody update from the model.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.CustodyResponse

class CustodyBrokerHintHolder(rootView: View, lifecycleOwner: LifecycleOwner, private val openSearchOnClick: Boolean)
    : BaseViewHolder<BrokerCustodyViewModel>(rootView, lifecycleOwner) {

    /**
     * A missing view, or one that is not a TextView, throws at construction, naming the resource
     * id or the class found.
     */
    private val hintView = rootView
        .findViewById<View>(AppResources.id.broker_hint)
        .let { found ->
            when (found) {
                is TextView -> found.apply {
                    setOnClickListener { onHintClicked(it) }
                }
                null -> throw RuntimeException("View not found! ${rootView.context.resources.getResourceName(AppResources.id.broker_hint)}")
                else -> throw RuntimeException("Wrong id. Found: ${found.javaClass.canonicalName}")
            }
        }

    override fun getModelClass(): Class<BrokerCustodyViewModel> = BrokerCustodyViewModel::class.java

    private fun onHintClicked(view: View) {
        model.openBrokerSearch(openSearchOnClick)
    }

    override fun onStart() {
        hintView.hint = model.lastBrokerName
    }

    override fun onModelChanged() {
        model.updates.observe(lifecycleOwner, { updateHint(it) })
    }

    private fun updateHint(custody: CustodyResponse) {
        // The hint comes from the saved broker name, not from the response.
        hintView.hint = model.lastBrokerName
    }

}
