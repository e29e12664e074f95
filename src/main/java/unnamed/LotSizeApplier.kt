package unnamed

import com.fenvetro.mobtr.api.DecimalValue

class LotSizeApplier(private val lotSize: Long) : OrderModifier<ExecutionNode> {

    /**
     * A zero or negative lot size marks the order as unrestricted. Any nonzero size is stored as
     * its absolute value, so -5 is stored as 5.
     */
    override fun apply(order: ExecutionNode) {
        (order as UnrestrictedSizeOrder).isUnrestricted = DecimalValue.signum(lotSize) <= 0
        if (lotSize != 0L) {
            (order as LotSizedOrder).lotSize = DecimalValue.format(DecimalValue.abs(lotSize))
        }
    }
}
