/*
 * Shows and edits the up or down direction of an order condition through a slider, working on the
 * price parameters of the editor model kept in the shared data component. When an order is bound,
 * the current ticket goes through both the changed handler and the updated handler. The first sets
 * the slider's visibility and enabled state, and the second moves it to UP or DOWN. Moving the
 * slider writes 1 or -1 back into that same ticket.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.alert.slider.Direction
import com.fenvetro.dxmarket.client.ui.alert.slider.OrderEditorConditionDirectionSlider
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.util.ViewUtils
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.BaseOrderModel
import unnamed.FormattingApi
import unnamed.Listener
import unnamed.Order
import unnamed.OrderEditorParameters
import unnamed.OrderTicket

class OsmanOrderConditionDirectionViewHolder<OT : BaseOrderModel>(context: Context, view: View,
                                                                  listener: Listener,
                                                                  formatter: FormattingApi) : GedikGenericOrderViewHolder<OT, Any>(context, view, listener, formatter) {
    private val directionSlider: OrderEditorConditionDirectionSlider = ViewUtils.findNonNullViewById(view, R.id.condition_direction_slider) as OrderEditorConditionDirectionSlider
    /**
     * Looked up again on every access rather than cached, so it follows whatever model
     * OrderEditorDataHolder holds at the time.
     */
    private val editorModel: Order
        get() = dxApplication.dataComponent[OrderEditorDataHolder::class.java].model
    /**
     * Casts the order handler to OrderEditorParameters on every access, so a handler of any other
     * type throws ClassCastException here.
     */
    protected val conditionModel: OrderTicket
        get() = (editorModel.orderHandler as OrderEditorParameters).priceParams

    override fun onOrderBound(order: Order?) {
        super.onOrderBound(order)
        // Both handlers get the freshly read ticket: first visibility and enabled state, then the
        // slider position.
        onOrderTicketChanged(conditionModel)
        onOrderTicketUpdated(conditionModel)
    }

    override fun onOrderTicketChanged(conditionModel: OrderTicket) {
        super.onOrderTicketChanged(conditionModel)
        // Visibility is changed only when the ticket allows conditions, so otherwise the slider
        // keeps its earlier visibility; the enabled state below is set in both cases.
        if (conditionModel.canHaveConditions()) {
            directionSlider.setVisibleOrGone(conditionModel.hasCondition())
        }
        directionSlider.isEnabled = conditionModel.canEditConditions()
    }

    override fun onOrderTicketUpdated(conditionModel: OrderTicket) {
        // Any value other than 1, such as -1 or 0, shows DOWN.
        if (conditionModel.direction == 1) {
            directionSlider.setToItem(Direction.UP)
        } else {
            directionSlider.setToItem(Direction.DOWN)
        }
    }

    init {
        directionSlider.setLeftArrow(ViewUtils.findNonNullViewById(view, R.id.condition_direction_arrow_left))
        directionSlider.setRightArrow(ViewUtils.findNonNullViewById(view, R.id.condition_direction_arrow_right))
        // A position whose item is not UP writes -1, and this includes a null item when there is
        // no adapter or item list.
        directionSlider.setOnPositionChangedListener { _, position ->
            val item = directionSlider.adapter?.items?.get(position)
            // 1 stands for the upward direction, -1 for the downward one
            if (item === Direction.UP) {
                conditionModel.setDirection(1)
            } else {
                conditionModel.setDirection(-1)
            }
        }
    }
}
