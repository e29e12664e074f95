/*
 * Receives WatchlistPresenter's list updates, with isSecondary true for the active list and false
 * for the pending list, plus up-to-date state changes.
 */
package unnamed;

import java.util.List;

public interface WatchlistView {
    void onItemsAdded(List indices, List newItems, boolean isSecondary);

    void onNotUpToDate();

    void onUpToDate();

    void onItemsRemoved(List indices, List newItems, boolean isSecondary);

    void onItemsChanged(List indices, List newItems, boolean isSecondary);
}
