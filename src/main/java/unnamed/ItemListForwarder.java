/*
 * Relays item events back to the owning IpoMultiOrder. A readiness change makes the owner
 * recompute validity, and primary or tertiary value changes reach the owner's listeners as limit
 * changes. All other item events are dropped.
 */
package unnamed;

class ItemListForwarder implements ModelListener {
    private final IpoMultiOrder owner;

    ItemListForwarder(IpoMultiOrder owner) {
        this.owner = owner;
    }

    @Override
    public void onReadyChanged(OrderModel model) {
        this.owner.updateValidity();
    }

    @Override
    public void onActiveChanged(OrderModel item) {
    }

    @Override
    public void onRateChanged(OrderModel item) {
    }

    @Override
    public void onPrimaryValueChanged(OrderModel item) {
        // ItemListListener has no value event, so value edits reuse onLimitChanged.
        this.owner.notifyLimitChanged();
    }

    @Override
    public void onPrimaryTextChanged(OrderModel item) {
    }

    @Override
    public void onSecondaryValueChanged(OrderModel item) {
    }

    @Override
    public void onSecondaryTextChanged(OrderModel item) {
    }

    @Override
    public void onTertiaryValueChanged(OrderModel item) {
        this.owner.notifyLimitChanged();
    }

    @Override
    public void onTertiaryTextChanged(OrderModel item) {
    }
}
