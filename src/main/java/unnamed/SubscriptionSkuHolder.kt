/*
 * Publishes SubscriptionSkuCatalog as the CommonSettings instance, with a static getter for Java
 * callers.
 */
package unnamed

object SubscriptionSkuHolder {
    @JvmStatic
    val skus: CommonSettings = SubscriptionSkuCatalog
}
