/*
 * Fills the order confirmation layout from an OrderConfirmationState. After each model change it
 * observes the model's description, and on every state it writes the symbol, side wording,
 * absolute quantity, order type and time in force. It also sets the visibility of the stop-price
 * row and an optional condition icon. Most target views come from the base confirmation view; only
 * the primary and secondary texts are looked up here.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.order.OrderStatusTextResolver
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationView as BaseOrderConfirmationView
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationState
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.capitalizeWords
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.mobtr.api.DecimalValue

class OrderConfirmationView(
    view: View,
    lifecycleOwner: LifecycleOwner,
    private val formatter: FormattingApi
) : BaseOrderConfirmationView<OrderConfirmationViewModel>(view, lifecycleOwner, formatter) {

    private val summaryFormatter = OrderStatusTextResolver()
    private val primaryText: TextView = view.findTypedView<TextView>(R.id.order_primary_text)
    private val secondaryText: TextView = view.findTypedView<TextView>(R.id.order_secondary_text)

    override fun onModelChanged() {
        super.onModelChanged()
        model.description.observe(lifecycleOwner, TypedObserver { state ->
            updateViews(state)
        })
    }

    private fun updateViews(state: OrderConfirmationState) {
        titleText.text = formatter.getFormattedSymbol(state.instrument).toString()
        priceText.text = describeSide(state.side, state.quote.instrument.instrumentsFilterEnum)
        priceText.setTextColor(ResourceUtils.getColor(context, R.attr.order_confirmation_value_color))
        // abs drops the sign, so a quantity of -5 shows as 5, and the side text carries the
        // direction.
        quantityText.text = formatter.formatLongDecimalValue(DecimalValue.abs(state.quantity))
        quantityText.setTextColor(ResourceUtils.getColor(context, R.attr.order_confirmation_value_color))
        primaryText.text = capitalizeWords(state.orderEntryText)
        secondaryText.text = summaryFormatter.format(context, state.timeInForce)
        // The stop-price label and value are shown only when isSpecial is true; otherwise they are
        // hidden.
        stopPriceText.setVisibleOrGone(state.isSpecial)
        stopPriceLabel.setVisibleOrGone(state.isSpecial)
        // The icon is set only when conditionEnabled is true; the false branch leaves
        // feeValueText's drawables as they were.
        if (state.conditionEnabled) {
            val icon = getDrawable(application.getIconProvider().getIconResId(state.conditionScale))
            val dimOffset = getDimensionPixelSize(R.dimen.order_confirmation_icon_size)
            val padding = 10
            feeValueText.compoundDrawablePadding = padding
            // setCompoundDrawables uses these bounds, so the icon is dimOffset tall and 6 px
            // narrower. For example, a 24 px size gives 18 by 24. The padding of 10 is raw pixels.
            icon.setBounds(0, 0, dimOffset - 6, dimOffset)
            feeValueText.setCompoundDrawables(null, null, icon, null)
        }
    }

    /**
     * Futures and options both count as derivatives. Any side other than BUY gets the sell
     * wording.
     */
    private fun describeSide(side: OrderConfirmationState.Side, category: InstrumentsFilterEnum): String {
        val isFuture = category == InstrumentsFilterEnum.FUTURES
        val isOptional = isFuture || category == InstrumentsFilterEnum.OPTION
        return if (side == OrderConfirmationState.Side.BUY) {
            if (isOptional) getString(R.string.order_confirmation_buy_derivative) else getString(R.string.order_confirmation_buy)
        } else {
            if (isOptional) getString(R.string.order_confirmation_sell_derivative) else getString(R.string.order_confirmation_sell)
        }
    }

    override fun getModelClass(): Class<OrderConfirmationViewModel> {
        return OrderConfirmationViewModel::class.java
    }
}

/**
 * These extension properties only rename state fields for use in updateViews.
 */
private val OrderConfirmationState.orderEntryText: String get() = orderTypeInTicket

/** The session row is shown for instruments that offer a choice of sessions. */
private val OrderConfirmationState.isSpecial: Boolean get() = isFuturesDiscord
