/*
 * Acts as an order editor view holder that reacts to only three things: order changes, order
 * refreshes and confirm clicks. It keeps a confirm button, found anywhere in the root view,
 * enabled only while the order is shown. A click hides the keyboard and then posts
 * ConfirmOrderEvent through observerRegistry. On each refresh it checks the order's agreement list
 * and, for the first agreement still pending, navigates to the matching agreement screen with an
 * action that marks that agreement as accepted.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.view.View
import android.widget.Button
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import unnamed.AbstractOrder
import unnamed.BaseOrderEditorParameters
import unnamed.ExecutionNode
import unnamed.FilterList
import unnamed.GrossSettlementAgreementRequest
import unnamed.Identifiable
import unnamed.Listener
import unnamed.Order
import unnamed.ConfirmOrderEvent
import unnamed.PreMarketAgreementRequest
import unnamed.FormattingApi
import unnamed.R
import unnamed.Restrictable
import unnamed.Selectable
import unnamed.SubMarketAgreementRequest
import unnamed.Valued
import unnamed.WatchlistAgreementRequest

open class GedikCreateOrderEditorAdditionalModelListener<OT: ExecutionNode>(
    context: Context,
    view: View,
    listener: Listener,
    formatter: FormattingApi
): GedikGenericOrderViewHolder<OT, Any>(context, view, listener, formatter) {

    /**
     * Looked up from the root view, so the button may sit outside this holder's own view; when it
     * is absent, no click is wired and no enabling happens.
     */
    private val confirmButton: Button? = view.rootView.findViewById<Button>(R.id.confirm_button)

    init {
        confirmButton?.setOnClickListener { confirmButton: View ->
            onConfirmClick(
                confirmButton
            )
        }
    }
    private fun onConfirmClick(v: View) {
        v.hideKeyboard()
        // The keyboard is hidden first, then an event carrying this holder is posted to the
        // registry's observers.
        observerRegistry.post(ConfirmOrderEvent(this))
    }

    /**
     * This and the selection, identifier, value, restriction, node and field callbacks below are
     * left empty, so those model events change nothing in this holder.
     */
    override fun onSelectionChanged(selectable: Selectable) {

    }

    override fun onIdentifierChanged(identifiable: Identifiable) {

    }

    override fun onValueChanged(valued: Valued) {

    }

    override fun onIdentifierValidated(identifiable: Identifiable) {
    }


    override fun onValueValidated(valued: Valued) {
    }

    override fun onIdentifierCleared(identifiable: Identifiable) {
    }

    override fun onValueRangeChanged(valued: Valued) {
    }

    override fun onSelectionListChanged(selectable: Selectable) {
    }

    override fun onRestrictionChanged(restrictable: Restrictable) {

    }

    override fun onExecutionNodeChanged(node: ExecutionNode) {

    }

    override fun onOrderFieldChanged(order: AbstractOrder) {

    }

    override fun onOrderChanged(model: Order) {
        super.onOrderChanged(model)
        // The button follows the order's isShown flag on every change, so a hidden order cannot be
        // confirmed from here.
        confirmButton?.isEnabled = model.isShown
    }

    override fun onOrderRefreshed(model: Order) {
        super.onOrderRefreshed(model)

        // orderHandler must be a BaseOrderEditorParameters; any other handler makes this cast
        // throw ClassCastException.
        val needToAgree = (model.orderHandler as BaseOrderEditorParameters).agreementModel
        // The checks run in a fixed order and only the first pending key leads to navigation.
        // Example: if the BITIP key is accepted and GROSS_SETTLEMENT is visible but unchecked, the
        // second branch opens the gross settlement screen. Once a key is checked, a later refresh
        // skips it and reaches the next pending key.
        if (isAgreementFlagSet(needToAgree, "AGREEMENT_BITIP_MARKET_SEGMENT")) {
            // Each request gets the accept action plus a trailing lambda that goes back through a
            // newly created navigation instance.
            dxApplication.createNavigation().navigate(
                SubMarketAgreementRequest(
                    AgreementBitipAction(needToAgree),
                    ) { dxApplication.createNavigation().goBack() }
            )
        } else if (isAgreementFlagSet(needToAgree, "GROSS_SETTLEMENT")) {
            dxApplication.createNavigation().navigate(
                GrossSettlementAgreementRequest(
                    GrossSettlementAction(needToAgree),
                ) { dxApplication.createNavigation().goBack() }
            )
        } else if (isAgreementFlagSet(needToAgree, "AGREEMENT_MARKET_SEGMENT_S")) {
            val nav = dxApplication.createNavigation()
            nav.navigate(
                PreMarketAgreementRequest(
                    AgreementSegmentSAction(needToAgree),
                ) { dxApplication.createNavigation().goBack() }
            )
        } else if (isAgreementFlagSet(needToAgree, "AGREEMENT_MARKET_SEGMENT_W")) {
            val nav = dxApplication.createNavigation()
            nav.navigate(
                WatchlistAgreementRequest(
                    AgreementSegmentWAction(needToAgree),
                ) { dxApplication.createNavigation().goBack() }
            )
        }
    }


    // An agreement is pending when it is required but not yet accepted.
    private fun isAgreementFlagSet(needToAgree: FilterList, key: String): Boolean {
        return needToAgree.isVisible(key) &&
            !needToAgree.isChecked(key)
    }

    /**
     * Each action sets exactly the key its branch in onOrderRefreshed tests, so accepting clears that
     * branch. The strings must match on both sides.
     */
    private class AgreementBitipAction(
        val needToAgree: FilterList
    ): () -> Unit {
        override fun invoke() {
            needToAgree.setChecked(
                "AGREEMENT_BITIP_MARKET_SEGMENT",
                true
            )
        }
    }

    private class GrossSettlementAction(
        val needToAgree: FilterList
    ): () -> Unit {
        override fun invoke() {
            needToAgree.setChecked(
                "GROSS_SETTLEMENT",
                true
            )
        }
    }

    private class AgreementSegmentSAction(
        val needToAgree: FilterList
    ): () -> Unit {
        override fun invoke() {
            needToAgree.setChecked(
                "AGREEMENT_MARKET_SEGMENT_S",
                true
            )
        }
    }

    private class AgreementSegmentWAction(
        val needToAgree: FilterList
    ): () -> Unit {
        override fun invoke() {
            needToAgree.setChecked(
                "AGREEMENT_MARKET_SEGMENT_W",
                true
            )
        }
    }


}
