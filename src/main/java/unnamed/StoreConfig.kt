package unnamed

/**
 * Store-specific platform name and subscription type string.
 */
interface StoreConfig {
    fun getPlatform(): String

    fun getSubscriptionType(): String
}
