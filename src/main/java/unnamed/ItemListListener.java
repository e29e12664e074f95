/*
 * Callbacks fired by IpoMultiOrder when its enabled flag, validity, limit or item list changes.
 */
package unnamed;

public interface ItemListListener {
    public void onEnabledChanged(IpoMultiOrder order);

    public void onValidityChanged(IpoMultiOrder order);

    public void onLimitChanged(IpoMultiOrder order);

    public void onItemsChanged(IpoMultiOrder order);
}
