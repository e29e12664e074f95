/*
 * Shows an after-hours switch with the futures expiration controls and keeps it in step with the
 * second toggle of the expiration model's session type. onTogglesChanged expands or collapses the
 * layout from that toggle's visibility and copies its on and available flags into the views. A
 * user tap goes the other way, through the switch listener into the same toggle. onOrderBound
 * replays the current toggles once, so the views match the model right after binding. The
 * parameter callbacks do nothing here.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.fenvetro.dxmarket.client.ui.order.editor.expiration.FuturesExpirationViewHolder
import com.fenvetro.dxmarket.client.util.extensions.animateHeight
import unnamed.DoubleParameter
import unnamed.ExecutionNode
import unnamed.LongParameter
import unnamed.NumberParameter
import unnamed.TextParameter
import unnamed.Order
import unnamed.OrderType
import unnamed.PairToggles
import unnamed.Listener
import unnamed.FormattingApi
import unnamed.R

open class GedikFuturesExpirationViewHolder<OT : OrderType>(context: Context, view: View, listener: Listener, formatter: FormattingApi) : FuturesExpirationViewHolder<OT>(context, view, listener, formatter) {

    private val afterHoursSwitch: SwitchCompat = view.findViewById(R.id.after_hours_switch)
    private val afterHoursLayout: ViewGroup = view.findViewById(R.id.after_hours_layout)

    /**
     * Height the after-hours layout collapses to; the layout is only shrunk to zero height and is
     * not set gone here.
     */
    private var collapsedSize = 0f
    private val expandedSize: Float

    init {
        // The expanded height comes from a dimension resource and is read once, when the holder is
        // built.
        expandedSize = getDimension(R.dimen.after_hours_layout_height)
        afterHoursSwitch.setOnCheckedChangeListener(::onAfterHoursChecked)
    }

    /**
     * Writes the switch state straight into the session model, so a programmatic isChecked change
     * in onTogglesChanged also lands here with the value the model already holds.
     */
    private fun onAfterHoursChecked(button: CompoundButton, isChecked: Boolean) {
        expirationModel.sessionType.second.setOn(isChecked)
    }

    override fun onOrderBound(params: Order?) {
        super.onOrderBound(params)
        // Reads the toggles from the editor parameters of the held model rather than the argument.
        onTogglesChanged(expirationModel.sessionType)
    }

    override fun onTogglesChanged(model: PairToggles) {
        // The second toggle's visibility picks the direction: visible animates from 0 to
        // expandedSize, hidden animates the reverse. Each call starts from the opposite end rather
        // than from the layout's current height.
        if (model.second.isVisible) {
            afterHoursLayout.animateHeight(collapsedSize, expandedSize)
        } else {
            afterHoursLayout.animateHeight(expandedSize, collapsedSize)
        }

        afterHoursSwitch.isChecked = model.second.isOn
        // Availability only changes the layout's enabled state; the height depends on visibility
        // alone.
        afterHoursLayout.isEnabled = model.second.isAvailable
    }

    /**
     * Only the session toggles matter to this holder, so each parameter callback from here down is
     * empty.
     */
    override fun onParameterSet(parameters: ExecutionNode?) {

    }

    override fun onParameterSet(parameters: LongParameter?) {

    }

    override fun onParameterSet(parameters: TextParameter?) {

    }

    override fun onParameterSet(parameters: NumberParameter?) {

    }

    override fun onParameterChanged(parameters: NumberParameter?) {

    }

    override fun onParameterChanged(parameters: LongParameter?) {

    }

    override fun onParameterChanged(parameters: TextParameter?) {

    }

    override fun onParameterSet(parameters: DoubleParameter?) {

    }

    override fun onParameterCleared(parameters: NumberParameter?) {

    }

    override fun onParameterCleared(parameters: LongParameter?) {

    }

}
