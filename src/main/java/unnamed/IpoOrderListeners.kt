/*
 * Adapters that map generic order, item-list and settings callbacks onto IPO-named hooks, all
 * empty by default, so a screen overrides only the events it needs. The single-order adapter folds
 * the secondary and tertiary value changes into one onOrderUpdated.
 */
package unnamed

/** Single-order events as the IPO order screen names them: validity is the order's ready state. */
abstract class IpoSingleOrderListenerAdapter : NoOpChildListener() {
    open fun onValidityChanged(model: OrderModel?) {}
    /** Quantity or lot changed. */
    open fun onOrderUpdated(model: OrderModel?) {}

    /**
     * Does not call the base onReadyChanged; it only forwards the event to onValidityChanged.
     */
    override fun onReadyChanged(item: OrderModel?) = onValidityChanged(item)
    override fun onSecondaryValueChanged(item: OrderModel?) = onOrderUpdated(item)
    override fun onTertiaryValueChanged(item: OrderModel?) = onOrderUpdated(item)
}

abstract class IpoMultiOrderListenerAdapter : ItemListListener {
    override fun onEnabledChanged(order: IpoMultiOrder?) {}
    override fun onValidityChanged(order: IpoMultiOrder?) {}
    override fun onLimitChanged(order: IpoMultiOrder?) {}
    override fun onItemsChanged(order: IpoMultiOrder?) {}
}

/** Holder events: payment types = x scale, user = y scale, commission = metrics. */
abstract class IpoOrderHolderListenerAdapter : SettingsListener {
    open fun onPaymentTypesChanged(holder: SettingsStore?) {}
    open fun onUserChanged(holder: SettingsStore?) {}
    open fun onCommissionChanged(holder: SettingsStore?) {}

    /**
     * Each cast assumes the state is a SettingsStore or null; any other SettingsState throws
     * ClassCastException.
     */
    override fun onXScaleChanged(state: SettingsState?) = onPaymentTypesChanged(state as SettingsStore?)
    override fun onYScaleChanged(state: SettingsState?) = onUserChanged(state as SettingsStore?)
    override fun onModeChanged(state: SettingsState?) = onCommissionChanged(state as SettingsStore?)
}
