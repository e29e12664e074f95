/*
 * Builds the text by visiting each condition of the alert in turn, reusing one StringBuilder that
 * is cleared at the start of format. Between conditions it inserts the and/or word with spaces
 * around it. Each condition adds its symbol, price kind, comparator word and amount in the order
 * the comparison invokes the callbacks.
 */
package unnamed

import android.content.Context

/**
 * Renders an alert's conditions as one line, e.g. "EURUSD bid >= 1.2345", conditions joined by
 * the alert's and/or logic.
 */
class AlertMessageFormatter(
        private val context: Context,
        private val formatter: FormattingApi
) : ExpressionVisitor() {

    private val text = StringBuilder()

    fun format(alert: Alert): String {
        // Clearing first lets one instance format many alerts one after another without leftover
        // text.
        text.setLength(0)
        val conditions = alert.conditions
        // Any logic other than OR falls back to the and word, whereas the row builder throws for
        // it.
        val logic = if (alert.conditionsLogic == BooleanOperator.OR) {
            context.getString(AppResources.string.alert_logic_or)
        } else {
            context.getString(AppResources.string.alert_logic_and)
        }
        for (i in 0 until conditions.size) {
            if (i > 0) {
                text.append(' ').append(logic).append(' ')
            }
            (conditions.getElement(i) as ComparisonExpression).accept(this)
        }
        return text.toString()
    }

    override fun appendOperation(operand: MarketOperand) {
        text.append(operand.symbol).append(' ')
        // Bid and ask fields map to their own words, and every other field, trade fields included,
        // is labelled last.
        text.append(context.getString(when (operand.recordField) {
            MarketField.QUOTE_BID_PRICE -> AppResources.string.alert_bid
            MarketField.QUOTE_ASK_PRICE -> AppResources.string.alert_ask
            else -> AppResources.string.alert_last
        }))
    }

    override fun appendSide(side: ComparatorOperator) {
        text.append(' ').append(context.getString(when (side) {
            ComparatorOperator.EQ -> AppResources.string.alert_condition_equal
            ComparatorOperator.LESS -> AppResources.string.alert_condition_less
            ComparatorOperator.LESS_EQ -> AppResources.string.alert_condition_less_or_equal
            ComparatorOperator.MORE -> AppResources.string.alert_condition_more
            ComparatorOperator.MORE_EQ -> AppResources.string.alert_condition_more_or_equal
            else -> AppResources.string.alert_condition_not_equal
        })).append(' ')
    }

    override fun appendAmount(amount: ValueOperandTO) {
        text.append(formatter.formatLongDecimalValue(amount.value))
    }
}
