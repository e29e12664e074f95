/*
 * Marks an order unrestricted when the lot size is zero or negative, and for any nonzero size
 * stores its formatted absolute value.
 */
package unnamed

import com.fenvetro.mobtr.api.DecimalValue

class LotSizeApplier(private val lotSize: Long) : OrderConfigurator<ExecutionNode> {

    override fun configure(order: ExecutionNode) {
        (order as UnrestrictedSizeOrder).isUnrestricted = DecimalValue.signum(lotSize) <= 0
        if (lotSize != 0L) {
            (order as LotSizedOrder).lotSize = DecimalValue.format(DecimalValue.abs(lotSize))
        }
    }
}
