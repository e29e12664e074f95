/*
 * Binds an order-confirmation card to an OrderConfirmationViewModel. The init block looks up every
 * child view once and wires Cancel and Approve to the model's onCancel and onApprove. When a model
 * is attached, the holder observes its description and calls subscribe. Each
 * OrderConfirmationState that arrives goes through updateView, which sets texts, colors and
 * visibilities from that state and from the model's order-entry strategy. In the mutual-funds
 * path, the current SlotKind decides whether the amount is worked out from the quantity or the
 * quantity from the amount. onDestroy calls unsubscribe, pairing with the subscribe call in
 * onModelChanged.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.confirmation

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.getPrimaryValue
import com.fenvetro.dxmarket.client.util.extensions.getStatusTextColor
import com.fenvetro.dxmarket.client.util.extensions.resolveSymbol
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.view.LoadingButton
import com.fenvetro.mobtr.api.DecimalValue
import java.math.RoundingMode
import unnamed.BaseViewHolder
import unnamed.FormattingApi
import unnamed.MarketField
import unnamed.MarketQuote
import unnamed.SessionController
import unnamed.OrderEntryTypeDetails
import unnamed.R
import unnamed.SlotKind
import unnamed.TypedObserver

// Looks up a child view and fails loudly when it is missing or has another type.
private inline fun <reified V : View> View.findViewOrThrow(id: Int): V {
    val target: View? = findViewById(id)
    // The reified V makes this a real runtime type check, so a view of another class falls through
    // to the second exception instead of causing a ClassCastException later.
    if (target is V) {
        return target
    }
    if (target == null) {
        // getResourceName turns the numeric id into its resource name so the message shows which
        // view is missing.
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

/**
 * Generic over the view model so subclasses can bind a more specific OrderConfirmationViewModel;
 * the protected views are reachable from such subclasses.
 */
open class OrderConfirmationView<T : OrderConfirmationViewModel>(itemView: View, lifecycleOwner: LifecycleOwner,
                                                                 private val formatter: FormattingApi) :
        BaseViewHolder<T>(itemView, lifecycleOwner){
    protected val titleText: TextView
    protected val priceText: TextView
    protected val quantityText: TextView
    private val entryPriceText: TextView
    private val amountText: TextView
    protected val stopPriceText: TextView
    protected val stopPriceLabel: TextView
    protected val feeValueText: TextView

    private val priceLabel: TextView
    private val entryLabel: TextView
    private val amountLabel: TextView

    private val detailsSection: View
    private val validityText: TextView
    private val expiryText: TextView
    private val noteText: TextView

    private val commissionSection: View
    private val commissionText: TextView
    private val commissionValueText: TextView
    private val commissionNoteText: TextView

    private val feeSection: View
    private val feeText: TextView
    private val feeNoteText: TextView

    private val cancelButton: Button
    private val approveButton: LoadingButton


    /**
     * All lookups run here, so a layout that lacks any of these ids fails when the holder is built
     * rather than on the first state update.
     */
    init {
        titleText = itemView.findViewOrThrow(R.id.headerMessage)
        priceText = itemView.findViewOrThrow(R.id.price)
        quantityText = itemView.findViewOrThrow(R.id.quantity)
        entryPriceText = itemView.findViewOrThrow(R.id.entryPrice)
        amountText = itemView.findViewOrThrow(R.id.amount)
        stopPriceText = itemView.findViewOrThrow(R.id.stopPrice)
        priceLabel = itemView.findViewOrThrow(R.id.priceTitle)
        entryLabel = itemView.findViewOrThrow(R.id.entryPriceTitle)
        amountLabel = itemView.findViewOrThrow(R.id.amountTitle)
        stopPriceLabel = itemView.findViewOrThrow(R.id.stopPriceTitle)

        detailsSection = itemView.findViewOrThrow(R.id.note1Layout)
        validityText = itemView.findViewOrThrow(R.id.note1)
        expiryText = itemView.findViewOrThrow(R.id.note1Title)
        noteText = itemView.findViewOrThrow(R.id.note1Value)

        commissionSection = itemView.findViewOrThrow(R.id.note2Layout)
        commissionText = itemView.findViewOrThrow(R.id.note2)
        commissionValueText = itemView.findViewOrThrow(R.id.note2Title)
        commissionNoteText = itemView.findViewOrThrow(R.id.note2Value)

        feeSection = itemView.findViewOrThrow(R.id.note3Layout)
        feeText = itemView.findViewOrThrow(R.id.note3)
        feeValueText = itemView.findViewOrThrow(R.id.note3Title)
        feeNoteText = itemView.findViewOrThrow(R.id.note3Value)


        cancelButton = itemView.findViewOrThrow(R.id.cancel)
        cancelButton.setOnClickListener(::onCancelClick)

        approveButton = itemView.findViewOrThrow(R.id.approve)
        approveButton.setOnClickListener(::onApproveClick)
    }

    private fun onCancelClick(view: View) {
        model.onCancel()
    }

    private fun onApproveClick(view: View) {
        model.onApprove()
    }

    override fun onModelChanged() {
        super.onModelChanged()
        // A new observer tied to lifecycleOwner is registered on every model change, and each
        // emitted state is handed to updateView.
        model.description.observe(lifecycleOwner, TypedObserver { updateView(it) })
        model.subscribe()
    }

    private fun updateView(it: OrderConfirmationState) {
        titleText.text = getString(R.string.sellBuy, formatter.getFormattedSymbol(it.instrument), it.instrument.descriptionString)

        // The price row shows only when a real quote exists and the order is not a mutual fund,
        // e.g. a LIMIT order with a non-default quote shows it, while MarketQuote.DEFAULT hides
        // it.
        val withPrice = it.quote != MarketQuote.DEFAULT && it.orderType != OrderConfirmationState.OrderType.MUTUAL_FUNDS
        priceLabel.setVisibleOrGone(withPrice)
        priceText.setVisibleOrGone(withPrice)
        // Text and color are written even when the row is hidden, so the hidden views still hold
        // current values.
        priceText.text = formatter.formatLongDecimalValue(it.quote.getPrimaryValue())
        priceText.setTextColor(it.quote.getStatusTextColor(context))

        val quantityText = formatter.formatLongDecimalValue(DecimalValue.abs(it.quantity))
        // Every comma in the formatted text becomes a dot, so "2,5" is shown as "2.5"; this dotted
        // form is also what the mutual-funds arithmetic below parses.
        val formattedQuantity = quantityText.replace(",", ".")
        this.quantityText.text = getString(R.string.quantity, formattedQuantity)
        this.quantityText.setTextColor(getSideColor(it.side))

        // Entry price and amount are hidden for MARKET and MARKET_AT_BEST; the mutual-funds branch
        // below can show them again.
        val withEntry = it.orderType != OrderConfirmationState.OrderType.MARKET && it.orderType != OrderConfirmationState.OrderType.MARKET_AT_BEST
        entryLabel.setVisibleOrGone(withEntry)
        amountLabel.setVisibleOrGone(withEntry)
        entryPriceText.setVisibleOrGone(withEntry)
        amountText.setVisibleOrGone(withEntry)
        entryPriceText.text = formatter.formatLongDecimalValue(it.price)
        amountText.text = formatter.formatLongDecimalValue(it.notionalValue)

        // A non-null session reuses the stop-price label and value to show the session validity
        // text.
        if (it.session != null && it.orderType != OrderConfirmationState.OrderType.MUTUAL_FUNDS) {
            stopPriceLabel.visibility = View.VISIBLE
            stopPriceText.visibility = View.VISIBLE
            stopPriceText.text = getValidityText(it.session)
        } else if (model.oeModel?.strategy is SessionController) {
            // Mutual funds: derive the amount from the quantity or the quantity from the amount using the bid price
            stopPriceLabel.visibility = View.GONE
            stopPriceText.visibility = View.GONE
            entryLabel.setVisibleOrGone(true)
            amountLabel.setVisibleOrGone(true)
            entryPriceText.setVisibleOrGone(true)
            amountText.setVisibleOrGone(true)
            // The per-share price comes from the quote's bid converted with toLong, not from the
            // order price shown for other order types.
            val entryPriceFor1Share = formatter.formatLongDecimalValue(it.quote.bid.toLong())
            val entryPriceFor1ShareFormatted = entryPriceFor1Share.replace(",", ".")
            val japAmount = formatter.formatLongDecimalValue(it.notionalValue)
            val japAmountFormatted = japAmount.replace(",", ".")
            entryPriceText.text = entryPriceFor1ShareFormatted
            // Read once into a local so the null check and the branch test use the same value.
            val flag = mutualFundsFlag
            if(flag != null) {
                if (flag) {
                    var newQuantity = formattedQuantity
                    this.quantityText.text = getString(R.string.quantity, newQuantity)
                    // Amount is price times the quantity truncated to a whole number, e.g. "12.50"
                    // and "3.7" give 12.50 × 3 = "37.50"; if the price text does not parse, the
                    // formatted notional value is shown instead.
                    newQuantity = entryPriceFor1ShareFormatted.toBigDecimalOrNull()?.multiply(formattedQuantity.toDouble().toInt().toBigDecimal())?.toPlainString() ?: japAmountFormatted
                    amountText.text = newQuantity
                } else {
                    amountText.text = japAmountFormatted
                    if (entryPriceFor1ShareFormatted != "0.0"){
                        // Quantity is the amount divided by the price, rounded down to zero
                        // decimals, e.g. "100.00" / "12.50" = "8"; if either text fails to parse
                        // or the price is zero, the original quantity is kept.
                        val newAmount = japAmountFormatted.toBigDecimalOrNull()?.let { amount -> entryPriceFor1ShareFormatted.toBigDecimalOrNull()?.takeIf { it.signum() != 0 }?.let { amount.divide(it, 0, RoundingMode.DOWN) } }?.toPlainString() ?: formattedQuantity
                        this.quantityText.text = getString(R.string.quantity, newAmount)
                    }
                }
            }
        }

        // The note1 views carry the take-profit trigger, order type text and price, and are filled
        // only when take profit is enabled.
        detailsSection.setVisibleOrGone(it.takeProfitEnabled)
        if (it.takeProfitEnabled) {
            validityText.text = it.takeProfitTrigger
            expiryText.text = getTriggerText(it.takeProfitOrderType)
            noteText.text = it.takeProfitPrice
        }

        // The note2 views carry the stop-loss trigger, order type text and price in the same way.
        commissionSection.setVisibleOrGone(it.stopLossEnabled)
        if (it.stopLossEnabled) {
            commissionText.text = it.stopLossTrigger
            commissionValueText.text = getTriggerText(it.stopLossOrderType)
            commissionNoteText.text = it.stopLossPrice
        }

        // The note3 views carry the condition: symbol, market field with direction, and the
        // condition value text.
        feeSection.setVisibleOrGone(it.conditionEnabled)
        if (it.conditionEnabled) {
            feeText.text = formatter.resolveSymbol(it.conditionSymbol)
            feeValueText.text = getString(R.string.conditionValue, getMarketFieldText(it.conditionField), getQuantityDirectionText(it.conditionScale))
            // A positive conditionScale picks the up arrow; zero or negative picks the down arrow,
            // matching getQuantityDirectionText.
            val dirDrawable = getDrawable(if (it.conditionScale > 0) R.drawable.ic_condition_direction_up else R.drawable.ic_condition_direction_down)
            val pixelSize = context.resources.getDimension(R.dimen.conditionDirectionArrowSize).toInt()
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the arrow would not be drawn at the intended size.
            dirDrawable.setBounds(0, 0, pixelSize, pixelSize)
            feeValueText.setCompoundDrawables(null, null, dirDrawable, null)
            feeNoteText.text = it.conditionValueText
        }
    }

    override fun onDestroy() {
        // Ends the subscription started in onModelChanged.
        model.unsubscribe()
    }

    /**
     * Returns true for the PRIMARY slot, false for any other kind, and null when the entry type is
     * not a SessionController (mutual funds market entry).
     */
    private val mutualFundsFlag: Boolean?
    get() {
        val entryType = model.oeModel?.strategy
        if(entryType is SessionController){
            return entryType.currentKind() == SlotKind.PRIMARY
        }
        return null
    }

    private fun getTriggerText(details: OrderEntryTypeDetails): String {
        // Asks a newly created instrument from the root module for the string resource of this
        // entry type on every call.
        return getString(application.rootModule.createInstrument().resolveTypeResId(details))
    }

    private fun getMarketFieldText(field: MarketField): String {
        // Only last, bid and ask are supported; any other MarketField throws, so a condition on
        // another field fails the whole update.
        val id: Int = when (field) {
            MarketField.TRADE_PRICE -> R.string.market_field_last
            MarketField.QUOTE_BID_PRICE -> R.string.market_field_bid
            MarketField.QUOTE_ASK_PRICE -> R.string.market_field_ask
            else -> throw IllegalArgumentException("marketField")
        }
        return getString(id)
    }

    private fun getQuantityDirectionText(value: Int): String {
        // Zero counts as "less", the same rule the arrow choice uses.
        return getString(if (value > 0) R.string.quantityDirectionMore else R.string.quantityDirectionLess)
    }

    private fun getSideColor(side: OrderConfirmationState.Side) =
            ResourceUtils.getColorFromAttr(context, if (side == OrderConfirmationState.Side.BUY) R.attr.green900 else R.attr.orange900)

    private fun getValidityText(period: OrderConfirmationState.ExpirationPeriod): String {
        // The when lists all three periods with no else branch, so as an expression it must stay
        // exhaustive and a new period would have to be added here.
        return getString(when (period) {
            OrderConfirmationState.ExpirationPeriod.DAY_AND_EVENING -> R.string.expiry_all_session
            OrderConfirmationState.ExpirationPeriod.EVENING -> R.string.expiry_evening_session
            OrderConfirmationState.ExpirationPeriod.DAY -> R.string.expiry_day_session
        })
    }
}
