/*
 * Turns an alert's conditions into text for the alert details screen. Each condition is cast to
 * ComparisonExpression and walked by a private visitor that records operand symbols, and the
 * visitor's final text is returned.
 */
package unnamed

import com.fenvetro.mobtr.api.ElementList

class AlertConditionFormatter {

    companion object {

        /**
         * Returns null when there are no conditions. Otherwise it returns the symbol of the last
         * MarketOperand visited across all expressions, or null if none was visited.
         */
        fun formatConditions(alert: Alert): String? {
            val conditions = alert.conditions
            if (conditions.isEmpty()) {
                return null
            }
            val visitor = ConditionTextVisitor()
            val elements = conditions as ElementList
            // Every element must be a ComparisonExpression, or the cast throws.
            val expressions = (0 until elements.size)
                    .map { elements.getElement(it) as ComparisonExpression }

            for (expression in expressions) {
                expression.accept(visitor)
            }

            return visitor.getText()
        }
    }

    private class ConditionTextVisitor : NoOpOrderListener() {

        /**
         * Overwritten on each visitOperand call, so only the latest symbol is kept.
         */
        private var text: String? = null

        override fun visitOperand(marketOperand: MarketOperand) {
            text = marketOperand.symbol
        }

        fun getText(): String? {
            return text
        }

    }

}
