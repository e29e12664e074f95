/*
 * Setters only: the view pushes three flags about the current order and reads nothing back through
 * this interface.
 */
package unnamed;

/**
 * What the order preferences view tells the view factory about the current order before the
 * editor's views are built.
 */
public interface PreferencesData {
    void setStocksOrderEntry(boolean stocksOrderEntry);

    void setSessionOrder(boolean sessionOrder);

    void setFirstSessionSelected(boolean firstSessionSelected);
}
