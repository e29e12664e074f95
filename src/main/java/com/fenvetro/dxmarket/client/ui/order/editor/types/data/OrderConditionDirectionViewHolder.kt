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
import unnamed.InstrumentParameters
import unnamed.QuantityParameters
import unnamed.StopPriceParameters
import unnamed.StopLossParameters
import unnamed.TakeProfitParameters
import unnamed.Order
import unnamed.OrderType
import unnamed.ExpirationParameters
import unnamed.BaseOrderEditorParameters
import unnamed.OrderConditionModel
import unnamed.Listener
import unnamed.FormattingApi
import unnamed.R

open class OrderConditionDirectionViewHolder<OT : OrderType>(context: Context, view: View, listener: Listener, formatter: FormattingApi) : GedikGenericOrderViewHolder<OT, Any>(context, view, listener, formatter) {

    /**
     * Fails at construction with the resource name when the id is missing, or with the found class
     * when the view is not a TextView, instead of failing later on first use.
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
    private val slideInAnimation: Animation
    private val slideOutAnimation: Animation

    init {
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.direction_slide_in)
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.direction_slide_out)

        firstLabel.setOnClickListener(::onFirstLabelClicked)
        secondLabel.setOnClickListener(::onSecondLabelClicked)
    }

    /**
     * Exposes the icon to subclasses; the animation listener also reaches it through this getter.
     */
    protected fun getDirectionIcon(): ImageView {
        return directionIcon
    }

    private fun onFirstLabelClicked(view: View) {
        // A click on the already selected direction does nothing, so it neither rewrites the model
        // nor replays the animation.
        if (!getConditionModel().isUp) {
            // Direction is stored as 1 for up and -1 for down.
            getConditionModel().setDirection(1)
            updateSelection(true, true)
        }
    }

    private fun onSecondLabelClicked(view: View) {
        if (!getConditionModel().isDown) {
            getConditionModel().setDirection(-1)
            updateSelection(false, true)
        }
    }

    override fun bindParams(params: Order?) {
        super.bindParams(params)

        bindConditionModel(getConditionModel())
        // A bind sets the icon without animation, so restoring state shows the final drawable at
        // once.
        updateDirection(getConditionModel())
    }

    override fun bindConditionModel(conditionModel: OrderConditionModel) {
        // Visibility is only touched when the model manages it; otherwise the labels keep whatever
        // visibility the layout gives them.
        if (conditionModel.isVisibilityManaged) {
            firstLabel.setVisibleOrGone(!conditionModel.isDirectionFixed)
            secondLabel.setVisibleOrGone(!conditionModel.isDirectionFixed)
        }

        firstLabel.isEnabled = conditionModel.isEnabled
        secondLabel.isEnabled = conditionModel.isEnabled
    }

    override fun updateDirection(conditionModel: OrderConditionModel) {
        updateSelection(conditionModel.isUp, false)
    }

    /**
     * Subclasses can override these to change the icons while keeping the selection and animation
     * logic.
     */
    open fun getUpIconResId(): Int {
        return R.drawable.ic_condition_direction_up
    }

    open fun getDownIconResId(): Int {
        return R.drawable.ic_condition_direction_down
    }

    /**
     * isFirst true selects the up label and false selects the down label; exactly one of the two
     * is selected afterwards.
     */
    private fun updateSelection(isFirst: Boolean, animate: Boolean) {
        firstLabel.isSelected = isFirst
        secondLabel.isSelected = !isFirst

        if (animate) {
            animateDirection(isFirst)
        } else {
            directionIcon.setImageDrawable(getDrawable(if (isFirst) getUpIconResId() else getDownIconResId()))
        }
    }

    // Hides the icon, swaps its drawable once hidden and then shows it again.
    private fun animateDirection(isFirst : Boolean) {
        // The listener is set after the animation starts; this works because it is only needed at
        // the end. Each call replaces the listener, so only the latest chosen direction is drawn
        // when the slide-in ends.
        directionIcon.startAnimation(slideInAnimation)

        slideInAnimation.setAnimationListener(object : Animation.AnimationListener{

            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                // The drawable is swapped only when the slide-in ends, so the change is hidden
                // while the icon is out of view.
                getDirectionIcon().setImageDrawable(getDrawable(if (isFirst) getUpIconResId() else getDownIconResId()))
                getDirectionIcon().startAnimation(slideOutAnimation)
            }
        })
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

    override fun bindExpiration(parameters: ExpirationParameters?) {

    }

    private fun getEditorParams(): Order {
        return controller.dataHolders.getDataHolder(OrderEditorDataHolder::class.java).getModel()
    }

    /**
     * Casts the editor parameters to BaseOrderEditorParameters and throws ClassCastException for
     * any other parameter type.
     */
    protected fun getConditionModel(): OrderConditionModel {
        return (getEditorParams().orderHandler as BaseOrderEditorParameters).getPriceParams()
    }
}
