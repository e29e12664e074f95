/*
 * Maps market and payment enums to localized display strings. Each function resolves its string
 * from the given Context at call time, so the result follows that Context's current resource
 * configuration.
 */
package unnamed

import android.content.Context

/**
 * Only bid, ask and trade prices have labels; any other MarketField throws
 * IllegalArgumentException.
 */
internal fun priceTypeString(context: Context, priceType: MarketField): String {
    return when (priceType) {
        MarketField.QUOTE_BID_PRICE -> context.getString(AppResources.string.price_type_bid)
        MarketField.QUOTE_ASK_PRICE -> context.getString(AppResources.string.price_type_ask)
        MarketField.TRADE_PRICE -> context.getString(AppResources.string.price_type_trade)
        else -> throw IllegalArgumentException("priceType")
    }
}

/**
 * The direction is a sign: -1 and +1 map to their strings, and 0 or any other value throws
 * IllegalArgumentException.
 */
internal fun directionString(context: Context, direction: Int): String {
    return when (direction) {
        -1 -> context.getString(AppResources.string.direction_negative)
        +1 -> context.getString(AppResources.string.direction_positive)
        else -> throw IllegalArgumentException("direction")
    }
}

/**
 * Never throws for an unlisted PaymentType, because the else branch falls back to the generic
 * other label.
 */
internal fun paymentTypeString(context: Context, paymentType: PaymentType): String {
    return when (paymentType) {
        PaymentType.CASH -> context.getString(AppResources.string.payment_type_cash)
        PaymentType.CREDIT -> context.getString(AppResources.string.payment_type_credit)
        PaymentType.DEPOSIT -> context.getString(AppResources.string.payment_type_deposit)
        PaymentType.EQUITY -> context.getString(AppResources.string.payment_type_deposit)
        PaymentType.FIXED_INCOME_SECURITY -> context.getString(AppResources.string.payment_type_fixed_income_security)
        PaymentType.FX -> context.getString(AppResources.string.payment_type_fx)
        PaymentType.FX_DEPOSIT -> context.getString(AppResources.string.payment_type_fx_deposit)
        PaymentType.INVESTMENT_FUND -> context.getString(AppResources.string.payment_type_investment_fund)
        else -> context.getString(AppResources.string.payment_type_other)
    }
}
