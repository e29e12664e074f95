/*
 * Exposes the single StoreConfig in use, fixed to GpmStoreConfig, both as a property and through
 * getBillingSettings.
 */
package unnamed

object StoreHolder {
    @JvmStatic
    val store: StoreConfig = GpmStoreConfig

    fun getBillingSettings(): StoreConfig = store
}
