/*
 * Receives the positions of added, removed or changed items together with the resulting list.
 */
package unnamed;

import java.util.List;

public interface DiffToolListener {
    void onItemsAdded(List positions, List newList);

    void onItemsRemoved(List positions, List newList);

    void onItemsChanged(List positions, List newList);
}
