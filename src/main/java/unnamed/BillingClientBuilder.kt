/*
 * Builds a PurchaseClient by letting the caller fill a fresh ScreenContext, then passing its
 * context and logger to GooglePlayBillingManager4.
 */
package unnamed

object BillingClientBuilder {
    /**
     * The init lambda must assign both context and logger, or reading these lateinit fields
     * throws.
     */
    @JvmStatic
    fun build(init: (ScreenContext) -> Unit): PurchaseClient = ScreenContext()
        .apply { init(this) }
        .run { GooglePlayBillingManager4(context, logger) }
}
