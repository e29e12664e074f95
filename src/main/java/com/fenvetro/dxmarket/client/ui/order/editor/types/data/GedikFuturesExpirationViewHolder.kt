package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.fenvetro.dxmarket.client.ui.order.editor.expiration.FuturesExpirationViewHolder
import com.fenvetro.dxmarket.client.util.extensions.animateHeight
import unnamed.InstrumentParameters
import unnamed.QuantityParameters
import unnamed.StopPriceParameters
import unnamed.StopLossParameters
import unnamed.TakeProfitParameters
import unnamed.Order
import unnamed.OrderType
import unnamed.PairToggles
import unnamed.Listener
import unnamed.FormattingApi
import unnamed.R

/**
 * View holder that shows only the after-hours session switch for futures expiration; the other
 * binds and validations are overridden as no-ops so this holder ignores those parameters.
 */
open class GedikFuturesExpirationViewHolder<OT : OrderType>(context: Context, view: View, listener: Listener, formatter: FormattingApi) : FuturesExpirationViewHolder<OT>(context, view, listener, formatter) {

    private val afterHoursSwitch: SwitchCompat = view.findViewById(R.id.after_hours_switch)
    private val afterHoursLayout: ViewGroup = view.findViewById(R.id.after_hours_layout)

    /**
     * The collapsed height is zero, so a collapsed layout takes no space while still being
     * animated between heights.
     */
    private var collapsedSize = 0f
    private val expandedSize: Float

    init {
        expandedSize = getDimension(R.dimen.after_hours_layout_height)
        afterHoursSwitch.setOnCheckedChangeListener(::onAfterHoursChecked)
    }

    /**
     * Writes the switch state straight into the session model, so a programmatic isChecked change
     * in bindSessionModel also lands here with the value the model already holds.
     */
    private fun onAfterHoursChecked(button: CompoundButton, isChecked: Boolean) {
        params.sessionModel.second.isChecked = isChecked
    }

    override fun bindParams(params: Order?) {
        super.bindParams(params)
        // Uses this.params rather than the argument, reading the field that super.bindParams sets.
        bindSessionModel(this.params.sessionModel)
    }

    override fun bindSessionModel(model: PairToggles) {
        // Animates on every bind, even when the state has not changed, so a rebind replays the
        // collapse or expand from its start height.
        if (model.second.isExpanded) {
            afterHoursLayout.animateHeight(collapsedSize, expandedSize)
        } else {
            afterHoursLayout.animateHeight(expandedSize, collapsedSize)
        }

        afterHoursSwitch.isChecked = model.second.isChecked
        // Only the layout is enabled or disabled here; the switch inside it keeps its own enabled
        // state.
        afterHoursLayout.isEnabled = model.second.isEnabled
    }

    override fun bindInstrument(parameters: InstrumentParameters?) {

    }

    override fun bindStopLoss(parameters: StopLossParameters?) {

    }

    override fun bindTakeProfit(parameters: TakeProfitParameters?) {

    }

    override fun bindStopPrice(parameters: StopPriceParameters?) {

    }

    override fun updateStopPrice(parameters: StopPriceParameters?) {

    }

    override fun updateStopLoss(parameters: StopLossParameters?) {

    }

    override fun updateTakeProfit(parameters: TakeProfitParameters?) {

    }

    override fun bindQuantity(parameters: QuantityParameters?) {

    }

    override fun validateStopPrice(parameters: StopPriceParameters?) {

    }

    override fun validateStopLoss(parameters: StopLossParameters?) {

    }

}
