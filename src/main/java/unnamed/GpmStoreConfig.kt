/*
 * Supplies fixed store settings: the platform code and the subscription product type.
 */
package unnamed

object GpmStoreConfig : StoreConfig {
    private val PLATFORM = "GPM"
    private val INAPP_TYPE = "inapp"
    private val SUBS_TYPE = "subs"

    override fun getPlatform(): String = PLATFORM

    /**
     * Through StoreConfig's default getProductType, this value is also the product type that gets
     * queried.
     */
    override fun getSubscriptionType(): String = SUBS_TYPE
}
