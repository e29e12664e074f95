package unnamed

import android.content.Context
import com.fenvetro.dxmarket.client.util.extensions.createSymbol
import com.fenvetro.mobtr.api.ElementList

/**
 * Text of a triggered alert: each condition as symbol, comparison and value, one per line.
 */
class AlertMessageFormatter(private val context: Context, private val formatter: FormattingApi) {

    fun format(alert: Alert): String {
        val conditions = alert.conditions as ElementList
        return (0 until conditions.size).joinToString("\n") { index ->
            val text = StringBuilder()
            (conditions.getElement(index) as ComparisonExpression).accept(object : ExpressionVisitor() {
                override fun appendOperation(operand: MarketOperand) {
                    text.append(formatter.getFormattedSymbol(operand.symbol.createSymbol()))
                }

                override fun appendSide(side: ComparatorOperator) {
                    val res = when (side) {
                        ComparatorOperator.EQ -> R.string.alert_condition_equal
                        ComparatorOperator.LESS -> R.string.alert_condition_less
                        ComparatorOperator.LESS_EQ -> R.string.alert_condition_less_or_equal
                        ComparatorOperator.MORE -> R.string.alert_condition_more
                        ComparatorOperator.MORE_EQ -> R.string.alert_condition_more_or_equal
                        ComparatorOperator.NOT_EQ -> R.string.alert_condition_not_equal
                        else -> return
                    }
                    text.append(' ').append(context.getString(res)).append(' ')
                }

                override fun appendAmount(amount: ValueOperandTO) {
                    text.append(formatter.formatLongDecimalValue(amount.value))
                }
            })
            text.toString()
        }
    }
}
