package unnamed

/**
 * Store-specific platform name and subscription type string.
 */
interface StoreConfig {
    fun getPlatform(): String

    fun getSubscriptionType(): String

    /** The product type the billing presenter queries: the store's subscription type. */
    fun getProductType(): String = getSubscriptionType()
}
