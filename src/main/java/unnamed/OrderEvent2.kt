/*
 * Visitor event carrying an OrderTO and an optional Order model, null by default.
 */
package unnamed

class OrderEvent2 @JvmOverloads constructor(
    source: Any,
    val order: OrderTO,
    val model: Order? = null
) : Event(source) {
    override fun accept(processor: Visitor): Boolean {
        return processor.visit(this)
    }
}
