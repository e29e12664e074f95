/*
 * Keeps the order editor's buy/sell switcher in step with the bound quote. onOrderBound sets the
 * switcher's initial side from isInverted and its enabled state from isActive, and onOrderChanged
 * re-syncs it, but only for the same order instance. User toggles reach the ValueListener only
 * while the quote is active. The labels follow the search repository's instrument filter, showing
 * long/short for futures and options.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.order.editor.BuySellViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OsmanOrderEditorSearchRepository
import unnamed.BaseQuote
import unnamed.FormattingApi
import unnamed.InstrumentsFilterEnum
import unnamed.Listener
import unnamed.Order
import unnamed.TradeOrder

class OsmanBuySellButtonsViewHolder<OT : BaseQuote>(
    context: Context,
    view: View,
    listener: Listener,
    formatter: FormattingApi?,
    callback: BuySellViewHolder.ValueListener
) : GedikGenericOrderViewHolder<OT, Any>(context, view, listener, formatter) {
    private val searchRepository: OsmanOrderEditorSearchRepository
    private val callback: BuySellViewHolder.ValueListener
    private val buySellSwitcher: OsmanBuySellSwitcher
    override fun onOrderBound(model: Order) {
        super.onOrderBound(model)
        // The old listener is detached first, so it is not attached while the initial state is
        // being set.
        buySellSwitcher.setOnCheckedStateListener(null)
        // The initial state is 1 when the quote is not inverted and 0 when it is.
        buySellSwitcher.setInitialState(if (!(getOrder() as BaseQuote).isInverted) 1 else 0)
        buySellSwitcher.setOnCheckedStateListener { isChecked: Boolean ->
            if ((getOrder() as BaseQuote).isActive) {
                // The callback receives the opposite of the switcher's checked state.
                callback.onValueChanged(!isChecked)
            } else {
                // For an inactive quote nothing is reported, and the switcher is set to the state
                // it was handed.
                buySellSwitcher.setChecked(isChecked)
            }
        }
        buySellSwitcher.setEnabled((getOrder() as BaseQuote).isActive)
        buySellSwitcher.setEditableChecker { (getOrder() as BaseQuote).isActive }
        // The context must be a LifecycleOwner or this cast throws, and the observer lives as long
        // as that owner.
        searchRepository.instrumentsFilterLiveData.observe(context as LifecycleOwner) { instrumentsFilterEnum: InstrumentsFilterEnum? ->
            if (instrumentsFilterEnum == InstrumentsFilterEnum.FUTURES
                || instrumentsFilterEnum == InstrumentsFilterEnum.OPTION
            ) {
                buySellSwitcher.setBuyResId(R.string.common_long)
                buySellSwitcher.setSellResId(R.string.common_short)
            } else {
                buySellSwitcher.setBuyResId(R.string.common_buy)
                buySellSwitcher.setSellResId(R.string.common_sell)
            }
        }
    }

    override fun onOrderChanged(order: TradeOrder) {
        // This is an identity comparison, so change events for other order objects leave the
        // switcher untouched.
        if (order === getOrder()) {
            buySellSwitcher.setChecked(!(order as BaseQuote).isInverted)
        }
    }

    override fun onStopUpdate() {
        super.onStopUpdate()
        // The switcher's initial state is reset each time updates stop.
        buySellSwitcher.resetInitialState()
    }

    init {
        this.callback = callback
        buySellSwitcher = view.findViewById<View>(R.id.gedik_oe_buy_sell_switcher) as OsmanBuySellSwitcher
        searchRepository = dxApplication.dataComponent[OsmanOrderEditorSearchRepository::class.java]
    }
}
