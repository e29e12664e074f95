/*
 * Holds a snapshot of an order for the confirmation screen in read-only properties, created only
 * through three companion factories: fromOrder reads an existing OrderTO, fromOrderData reads
 * editor input held in a BaseQuote, and fromOrderDataWithQuantity reads an ExecutionNode. The
 * factories parse texts into long decimal values, map entry types onto OrderType, derive the
 * session from order flags or session toggles, and copy take-profit and stop-loss legs when the
 * input is a DualLegQuote. The notional value is fixed on construction, either taken from a
 * reported value or computed from price, quantity and multiplier.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.confirmation

import com.fenvetro.mobtr.api.DecimalUtil
import com.fenvetro.mobtr.api.DecimalValue
import unnamed.ActiveOrder
import unnamed.BaseQuote
import unnamed.DualLegQuote
import unnamed.ExecutionNode
import unnamed.FormattingApi
import unnamed.Instrument2
import unnamed.LegView
import unnamed.MarketField
import unnamed.MarketQuote
import unnamed.MarketType
import unnamed.OrderEditorMarketFieldCondition
import unnamed.OrderEntryType
import unnamed.OrderEntryTypeDetails
import unnamed.OrderExpirationEnum
import unnamed.OrderTO
import unnamed.OrderTicket
import unnamed.OrderTypeEnum
import unnamed.PairToggles
import unnamed.QuantityOrder
import unnamed.SecondaryLegView
import unnamed.ShortSellType
import unnamed.SideOrder
import unnamed.ValueOrder
import unnamed.OrderBuilder

/**
 * The constructor is private, so instances come only from the companion factories; price, quantity
 * and notionalValue are Long values that DecimalValue converts to and from decimals.
 */
class OrderConfirmationState private constructor(
    /**
     * Order size. Always positive no matter whether this order is sell or buy
     */
    val quantity: Long,
    val price: Long,
    val quote: MarketQuote,
    val instrument: Instrument2,
    val side: Side,
    val orderType: OrderType,
    private val expiration: OrderExpirationEnum,
    private val shortSellType: ShortSellType,

    /**
     * Take profit order info
     */
    val takeProfitEnabled: Boolean,
    val takeProfitTrigger: String,
    val takeProfitOrderType: OrderEntryTypeDetails,
    val takeProfitPrice: String,

    /**
     * Stop loss order info
     */
    val stopLossEnabled: Boolean,
    val stopLossTrigger: String,
    val stopLossOrderType: OrderEntryTypeDetails,
    val stopLossPrice: String,

    /**
     * Condition info
     */
    val conditionEnabled: Boolean,
    val conditionSymbol: String,
    val conditionField: MarketField,
    val conditionScale: Int,
    val conditionValueText: String,
    val session: ExpirationPeriod?,

    val isFuturesDiscord: Boolean,
    val orderTypeInTicket: String,
    val orderTicketCompositionId: OrderExpirationEnum,
    private val reportedValue: Long?

    ) {

    // Without a reported value: price * quantity * multiplier, an undefined multiplier counting as 1
    val notionalValue: Long = reportedValue ?: run {
        // A zero multiplier or one converting to NaN counts as 1.0, so price 2.5, quantity 10 and
        // a zero multiplier give 25.0 before it is stored at the instrument's precision.
        val multiplier = DecimalValue.toDouble(instrument.multiplier).let { if (DecimalValue.isZero(instrument.multiplier) || it.isNaN()) 1.0 else it }
        DecimalValue.fromDoubleWithPrecision(DecimalValue.toDouble(price) * DecimalValue.toDouble(quantity) * multiplier, instrument.precision, instrument.precision)
    }

    /** The order's validity as the editor chose it (day, GTC...), which the orders list shows too */
    val timeInForce: OrderExpirationEnum get() = expiration

    enum class Side {
        BUY, SELL
    }

    enum class OrderType {
        MARKET,
        MARKET_AT_BEST,
        LIMIT,
        STOP,
        POSITION,
        CHAIN,
        MUTUAL_FUNDS;

        companion object {
            /**
             * A MARKET entry becomes MARKET_AT_BEST only when OrderBuilder reports the AT_BEST
             * market type; any entry type outside the six listed cases throws
             * IllegalArgumentException.
             */
            fun fromOrderTypeTo(typeTO: OrderEntryTypeDetails): OrderType {
                return when (typeTO.type) {
                    OrderEntryType.MARKET -> if (MarketType.AT_BEST == OrderBuilder.getMarketType(typeTO)) MARKET_AT_BEST else MARKET
                    OrderEntryType.LIMIT -> LIMIT
                    OrderEntryType.STOP -> STOP
                    OrderEntryType.POSITION -> POSITION
                    OrderEntryType.CHAIN -> CHAIN
                    OrderEntryType.MUTUAL_FUNDS_MARKET -> MUTUAL_FUNDS
                    else -> throw IllegalArgumentException("typeTO")
                }
            }
        }
    }

    enum class ExpirationPeriod {
        DAY, EVENING, DAY_AND_EVENING;

        companion object {
            /**
             * A null toggle pair gives a null period; otherwise the on state of the first toggle
             * acts as the day flag and the second as the extended-session flag.
             */
            fun fromConditions(pair: PairToggles?): ExpirationPeriod? =
                pair?.let { fromFlags(it.first.isOn, it.second.isOn) }

            fun fromOrder(order: OrderTO) =
                fromFlags(order.isDaySession, order.isExtendedSession)

            /**
             * Both flags give DAY_AND_EVENING, the day flag alone gives DAY, the extended flag
             * alone gives EVENING, and neither gives null.
             */
            private fun fromFlags(isDaySession: Boolean, isExtendedSession: Boolean) =
                when {
                    isDaySession && isExtendedSession -> DAY_AND_EVENING
                    isDaySession -> DAY
                    isExtendedSession -> EVENING
                    else -> null
                }
        }
    }

    companion object {

        /**
         * Only MARKET, LIMIT and STOP orders are accepted; any other type fails through error with
         * IllegalStateException. Take-profit and stop-loss are always disabled with empty texts,
         * the quote is MarketQuote.DEFAULT, and the notional value is computed because no reported
         * value is passed.
         */
        fun fromOrder(order: OrderTO, formatter: FormattingApi, isFuturesDiscord: Boolean, orderEntryTypeId: String, timeInForce: OrderExpirationEnum): OrderConfirmationState {
            val orderType = when (order.type) {
                OrderTypeEnum.MARKET -> OrderType.MARKET
                OrderTypeEnum.LIMIT -> OrderType.LIMIT
                OrderTypeEnum.STOP -> OrderType.STOP
                else -> error("OrderTO type ${order.type.name} is not supported in confirmations")
            }
            // The cast throws ClassCastException if the order's conditions are not an
            // OrderEditorMarketFieldCondition; the condition counts as enabled whenever it is not
            // the shared INSTANCE object.
            val condition = order.conditions as OrderEditorMarketFieldCondition

            // Quantity is the absolute size converted through a double, and the sign of the size
            // picks the side: a positive size is BUY, while zero or negative is SELL. The session
            // is derived from the order's session flags only when isFuturesDiscord is true,
            // otherwise it stays null.
            return OrderConfirmationState(
                quantity = DecimalValue.abs(DecimalValue.fromDouble(DecimalUtil.toDouble(order.size))),
                price = order.price,
                quote = MarketQuote.DEFAULT,
                instrument = order.instrument,
                side = if (order.size > 0) Side.BUY else Side.SELL,
                orderType = orderType,
                expiration = order.expirationEnum,
                shortSellType = order.shortSellType,

                takeProfitEnabled = false,
                takeProfitTrigger = "",
                takeProfitOrderType = OrderEntryTypeDetails.DEFAULT,
                takeProfitPrice = "",
                stopLossEnabled = false,
                stopLossTrigger = "",
                stopLossOrderType = OrderEntryTypeDetails.DEFAULT,
                stopLossPrice = "",
                conditionEnabled = OrderEditorMarketFieldCondition.INSTANCE != condition,
                conditionSymbol = condition.symbol,
                conditionField = condition.marketField,
                conditionScale = condition.direction,
                conditionValueText = formatter.formatLongDecimalValue(condition.value),
                session = if (isFuturesDiscord) ExpirationPeriod.fromOrder(order) else null,
                isFuturesDiscord = isFuturesDiscord,
                orderTypeInTicket = orderEntryTypeId,
                orderTicketCompositionId = timeInForce,
                reportedValue = null
            )
        }

        /**
         * Size and price texts are parsed into long decimal values, the side follows isInverted
         * (true is BUY), and the notional value is computed since no reported value is given. The
         * futures flag is true only when a second session toggle exists and is available; a null
         * toggle pair gives false and a null session.
         */
        fun fromOrderData(orderData: BaseQuote,
                          quote: MarketQuote,
                          expiration: OrderExpirationEnum,
                          conditionModel: OrderTicket,
                          formatter: FormattingApi,
                          sessionToggles: PairToggles?,
                          orderEntryText: String,
                          timeInForce: OrderExpirationEnum): OrderConfirmationState {
            // Price is parsed with the instrument's precision, while the quantity uses as many
            // decimal places as the size text contains, so a size text of "12.50" is parsed with 2
            // and "100" with 0.
            val precision = quote.instrument.precision

            val decimalPlaces = getDecimalPlaces(orderData.sizeText)

            var takeProfitOrderType = OrderEntryTypeDetails.DEFAULT
            var takeProfitPrice = ""
            var takeProfitTrigger = ""

            // Take-profit details come from the primary leg of a DualLegQuote; for any other input
            // the defaults stay (empty texts, DEFAULT order type) and take-profit is disabled. The
            // trigger text is filled only when the primary leg is an ActiveOrder.
            val isTPEnabled: Boolean = if (orderData is DualLegQuote) orderData.let {
                val takeProfitModel = LegView(it)
                takeProfitTrigger = (takeProfitModel.primaryLeg as? ActiveOrder)?.triggerPriceString ?: ""
                takeProfitOrderType = takeProfitModel.primaryLeg.orderType
                takeProfitPrice = takeProfitModel.primaryLeg.priceString
                takeProfitModel.isPrimaryActive
            } else false

            var stopLossOrderType = OrderEntryTypeDetails.DEFAULT
            var stopLossPrice = ""
            var stopLossTrigger = ""

            // Stop-loss follows the same pattern through the secondary leg, with enabled taken
            // from isSecondaryActive.
            val isSLEnabled: Boolean = orderData.let {
                if (it is DualLegQuote) {
                    val stopLossModel = SecondaryLegView(it)
                    stopLossTrigger = (stopLossModel.secondaryLeg as? ActiveOrder)?.triggerPriceString ?: ""
                    stopLossOrderType = stopLossModel.secondaryLeg.orderType
                    stopLossPrice = stopLossModel.secondaryLeg.priceString
                    stopLossModel.isSecondaryActive
                } else false
            }

            // orderData.result must be one of the entry types fromOrderTypeTo accepts, otherwise
            // construction fails with IllegalArgumentException.
            return OrderConfirmationState(
                quantity = formatter.parseLongDecimalValue(orderData.sizeText, decimalPlaces, decimalPlaces),
                price = formatter.parseLongDecimalValue(orderData.priceText, precision, precision),
                quote = quote,
                instrument = quote.instrument,
                side = if (orderData.isInverted) Side.BUY else Side.SELL,
                orderType = OrderType.fromOrderTypeTo(orderData.result),
                shortSellType = orderData.shortSellType,

                takeProfitEnabled = isTPEnabled,
                takeProfitTrigger = takeProfitTrigger,
                takeProfitOrderType = takeProfitOrderType,
                takeProfitPrice = takeProfitPrice,
                stopLossEnabled = isSLEnabled,
                stopLossTrigger = stopLossTrigger,
                stopLossOrderType = stopLossOrderType,
                stopLossPrice = stopLossPrice,
                conditionEnabled = conditionModel.hasCondition(),
                conditionSymbol = conditionModel.symbol,
                conditionField = conditionModel.marketField,
                conditionScale = conditionModel.direction,
                conditionValueText = formatter.formatLongDecimalValue(conditionModel.value),
                session = ExpirationPeriod.fromConditions(sessionToggles),
                isFuturesDiscord = sessionToggles?.second?.isAvailable == true,
                orderTypeInTicket = orderEntryText,
                orderTicketCompositionId = timeInForce,
                reportedValue = null,
                expiration = expiration
            )
        }

        /**
         * The node must also implement QuantityOrder, SideOrder and ValueOrder; each of the three
         * casts throws ClassCastException otherwise. Price is the quote's settlement price rather
         * than parsed text, short selling is fixed to NORMAL, and the side comes from isBuy.
         */
        fun fromOrderDataWithQuantity(orderData: ExecutionNode,
                                      quote: MarketQuote,
                                      expiration: OrderExpirationEnum,
                                      conditionModel: OrderTicket,
                                      formatter: FormattingApi,
                                      sessionToggles: PairToggles?,
                                      orderEntryText: String,
                                      timeInForce: OrderExpirationEnum): OrderConfirmationState {
            val orderDataWithQuantity = orderData as QuantityOrder
            val sideOrder = orderData as SideOrder
            val priceOrderNotManager = orderData as ValueOrder
            val precision = quote.instrument.precision

            val decimalPlaces = getDecimalPlaces(orderDataWithQuantity.quantityString)

            var takeProfitOrderType = OrderEntryTypeDetails.DEFAULT
            var takeProfitPrice = ""
            var takeProfitTrigger = ""

            // Leg extraction mirrors fromOrderData, checking the same object, through its quantity
            // view, for DualLegQuote.
            val isTPEnabled: Boolean = if (orderDataWithQuantity is DualLegQuote) orderDataWithQuantity.let {
                val takeProfitModel = LegView(it)
                takeProfitTrigger = (takeProfitModel.primaryLeg as? ActiveOrder)?.triggerPriceString ?: ""
                takeProfitOrderType = takeProfitModel.primaryLeg.orderType
                takeProfitPrice = takeProfitModel.primaryLeg.priceString
                takeProfitModel.isPrimaryActive
            } else false

            var stopLossOrderType = OrderEntryTypeDetails.DEFAULT
            var stopLossPrice = ""
            var stopLossTrigger = ""

            val isSLEnabled: Boolean = orderDataWithQuantity.let {
                if (it is DualLegQuote) {
                    val stopLossModel = SecondaryLegView(it)
                    stopLossTrigger = (stopLossModel.secondaryLeg as? ActiveOrder)?.triggerPriceString ?: ""
                    stopLossOrderType = stopLossModel.secondaryLeg.orderType
                    stopLossPrice = stopLossModel.secondaryLeg.priceString
                    stopLossModel.isSecondaryActive
                } else false
            }

            // reportedValue comes from overrideValue; when that is null, notionalValue falls back
            // to settlement price times quantity times multiplier.
            return OrderConfirmationState(
                quantity = formatter.parseLongDecimalValue(orderDataWithQuantity.quantityString, decimalPlaces, decimalPlaces),
                price = quote.settlementPrice,
                quote = quote,
                instrument = quote.instrument,
                side = if (sideOrder.isBuy) Side.BUY else Side.SELL,
                orderType = OrderType.fromOrderTypeTo(orderData.result),
                shortSellType = ShortSellType.NORMAL,
                takeProfitEnabled = isTPEnabled,
                takeProfitTrigger = takeProfitTrigger,
                takeProfitOrderType = takeProfitOrderType,
                takeProfitPrice = takeProfitPrice,
                stopLossEnabled = isSLEnabled,
                stopLossTrigger = stopLossTrigger,
                stopLossOrderType = stopLossOrderType,
                stopLossPrice = stopLossPrice,
                conditionEnabled = conditionModel.hasCondition(),
                conditionSymbol = conditionModel.symbol,
                conditionField = conditionModel.marketField,
                conditionScale = conditionModel.direction,
                conditionValueText = formatter.formatLongDecimalValue(conditionModel.value),
                session = ExpirationPeriod.fromConditions(sessionToggles),
                isFuturesDiscord = sessionToggles?.second?.isAvailable == true,
                orderTypeInTicket = orderEntryText,
                orderTicketCompositionId = timeInForce,
                reportedValue = priceOrderNotManager.overrideValue,
                expiration = expiration
            )
        }

        /**
         * Counts the characters after the first '.', so "3.125" gives 3 and "7." gives 0, and a
         * text with no point gives 0. Only a dot counts as the separator, so "3,125" also gives 0.
         */
        private fun getDecimalPlaces(value: String): Int {
            val pointPosition = value.indexOf(".")

            return if (pointPosition < 0) 0 else value.length - pointPosition - 1
        }
    }
}
