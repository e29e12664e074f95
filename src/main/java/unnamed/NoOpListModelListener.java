/*
 * Empty ItemListListener, so a subclass can react to just some IpoMultiOrder events and ignore the
 * rest.
 */
package unnamed;

public class NoOpListModelListener implements ItemListListener {
    @Override
    public void onEnabledChanged(IpoMultiOrder model) {
    }

    @Override
    public void onValidityChanged(IpoMultiOrder model) {
    }

    @Override
    public void onLimitChanged(IpoMultiOrder model) {
    }

    @Override
    public void onItemsChanged(IpoMultiOrder model) {
    }
}
