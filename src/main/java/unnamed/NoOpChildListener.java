/*
 * Implements every ModelListener callback as empty. A subclass can then override only the item
 * events it needs, or an instance can be passed where a listener is required but no reaction is
 * wanted.
 */
package unnamed;

public class NoOpChildListener implements ModelListener {
    @Override
    public void onActiveChanged(OrderModel item) {
    }

    @Override
    public void onReadyChanged(OrderModel item) {
    }

    @Override
    public void onRateChanged(OrderModel item) {
    }

    @Override
    public void onPrimaryValueChanged(OrderModel item) {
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
    }

    @Override
    public void onTertiaryTextChanged(OrderModel item) {
    }
}
