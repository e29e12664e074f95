/*
 * Builds a DiffSynchronizer that reconciles a watchlist list for the listener, matching items with
 * ItemComparator.
 */
package unnamed;

import java.util.List;

public class DiffAdapterFactory implements DiffToolFactory {

    @Override
    public DiffSynchronizer createDiffTool(DiffToolListener listener, List items) {
        return new DiffSynchronizer(listener, new ItemComparator(), items);
    }
}
