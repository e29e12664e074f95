/*
 * Shows two labels for choosing the up or down direction of an order condition, plus an icon for
 * the chosen direction. A tap on a label writes the direction into the condition ticket, which is
 * looked up from the shared editor data on every call, and then updates the selection with an
 * animated icon swap. Ticket callbacks and order binding update the same views without animation.
 * onOrderTicketChanged drives visibility and enabled state, while onOrderTicketUpdated drives
 * which label is selected.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.DoubleParameter
import unnamed.ExecutionNode
import unnamed.LongParameter
import unnamed.NumberParameter
import unnamed.TextParameter
import unnamed.Order
import unnamed.OrderType
import unnamed.AbstractOrder
import unnamed.BaseOrderEditorParameters
import unnamed.OrderTicket
import unnamed.Listener
import unnamed.FormattingApi
import unnamed.R

open class OrderConditionDirectionViewHolder<OT : OrderType>(context: Context, view: View, listener: Listener, formatter: FormattingApi) : GedikGenericOrderViewHolder<OT, Any>(context, view, listener, formatter) {

    /**
     * Each view lookup fails at construction: a missing id throws with the resource name, and a
     * view of another type throws with its class name.
     */
    private val firstLabel: TextView = view.findViewById<View>(R.id.condition_direction_up).let { target ->
        when (target) {
            is TextView -> target
            null -> throw RuntimeException("View not found! " + view.context.resources.getResourceName(R.id.condition_direction_up))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    private val secondLabel: TextView = view.findViewById<View>(R.id.condition_direction_down).let { target ->
        when (target) {
            is TextView -> target
            null -> throw RuntimeException("View not found! " + view.context.resources.getResourceName(R.id.condition_direction_down))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    private val directionIcon: ImageView = view.findViewById<View>(R.id.condition_direction_icon).let { target ->
        when (target) {
            is ImageView -> target
            null -> throw RuntimeException("View not found! " + view.context.resources.getResourceName(R.id.condition_direction_icon))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    /**
     * Both animations are loaded once and reused for every direction change, so each
     * animateDirection call replaces the listener on slideInAnimation.
     */
    private val slideInAnimation: Animation
    private val slideOutAnimation: Animation

    init {
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.direction_slide_in)
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.direction_slide_out)

        firstLabel.setOnClickListener(::onFirstLabelClicked)
        secondLabel.setOnClickListener(::onSecondLabelClicked)
    }

    protected fun getDirectionIcon(): ImageView {
        return directionIcon
    }

    /**
     * The first label stands for up/buy. When the ticket is not already buy, direction 1 is
     * written and the icon animates to the up drawable. Tapping the side that is already chosen
     * does nothing.
     */
    private fun onFirstLabelClicked(view: View) {
        if (!getConditionModel().isBuy) {
            getConditionModel().setDirection(1)
            updateSelection(true, true)
        }
    }

    /**
     * This mirrors the first label: it writes direction -1 for sell and is skipped when the ticket
     * already reports sell.
     */
    private fun onSecondLabelClicked(view: View) {
        if (!getConditionModel().isSell) {
            getConditionModel().setDirection(-1)
            updateSelection(false, true)
        }
    }

    override fun onOrderBound(params: Order?) {
        super.onOrderBound(params)

        // Replays both ticket callbacks with the current ticket, so visibility, enabled state and
        // selection match the model right after binding, with no animation.
        onOrderTicketChanged(getConditionModel())
        onOrderTicketUpdated(getConditionModel())
    }

    override fun onOrderTicketChanged(conditionModel: OrderTicket) {
        // Visibility is only changed when the ticket can have conditions; otherwise the labels
        // keep whatever visibility they had. The enabled state below is refreshed on every call.
        if (conditionModel.canHaveConditions()) {
            firstLabel.setVisibleOrGone(conditionModel.hasCondition())
            secondLabel.setVisibleOrGone(conditionModel.hasCondition())
        }

        firstLabel.isEnabled = conditionModel.canEditConditions()
        secondLabel.isEnabled = conditionModel.canEditConditions()
    }

    override fun onOrderTicketUpdated(conditionModel: OrderTicket) {
        // isBuy maps to the first label. For example, a sell ticket gives isBuy false, so the
        // second label is selected and the down icon is set at once.
        updateSelection(conditionModel.isBuy, false)
    }

    /**
     * These getters are open so subclasses can swap the drawables; both the instant path and the
     * animated path read them.
     */
    open fun getUpIconResId(): Int {
        return R.drawable.ic_condition_direction_up
    }

    open fun getDownIconResId(): Int {
        return R.drawable.ic_condition_direction_down
    }

    /**
     * Exactly one label is selected after each call. animate chooses between setting the drawable
     * immediately and the two-step animated swap.
     */
    private fun updateSelection(isFirst: Boolean, animate: Boolean) {
        firstLabel.isSelected = isFirst
        secondLabel.isSelected = !isFirst

        if (animate) {
            animateDirection(isFirst)
        } else {
            directionIcon.setImageDrawable(getDrawableCompat(if (isFirst) getUpIconResId() else getDownIconResId()))
        }
    }

    // Hides the icon, swaps its drawable once hidden and then shows it again.
    private fun animateDirection(isFirst : Boolean) {
        // The listener is attached right after the animation starts; its end callback still fires,
        // because the animation only ends on a later frame.
        directionIcon.startAnimation(slideInAnimation)

        slideInAnimation.setAnimationListener(object : Animation.AnimationListener{

            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                // The drawable is chosen from the isFirst captured for this call, and then
                // slideOutAnimation brings the icon back.
                getDirectionIcon().setImageDrawable(getDrawableCompat(if (isFirst) getUpIconResId() else getDownIconResId()))
                getDirectionIcon().startAnimation(slideOutAnimation)
            }
        })
    }

    /**
     * Apart from the ticket callbacks, this holder ignores parameter events, so these overrides
     * are empty.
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

    /**
     * Order updates are ignored too; the views follow the condition ticket instead.
     */
    override fun onOrderUpdated(parameters: AbstractOrder?) {

    }

    /**
     * Fetches the editor order from the application data component on every call; the holder
     * caches nothing.
     */
    private fun getEditorParams(): Order {
        return dxApplication.dataComponent[OrderEditorDataHolder::class.java].model
    }

    /**
     * Casts the order handler to BaseOrderEditorParameters, so any other handler type throws
     * ClassCastException. The price parameters it returns serve as the condition ticket for clicks
     * and binding.
     */
    protected fun getConditionModel(): OrderTicket {
        return (getEditorParams().orderHandler as BaseOrderEditorParameters).getPriceParams()
    }
}
