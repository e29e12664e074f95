/*
 * Builds a DiffSynchronizer that reports to the given listener, starting from initialList.
 */
package unnamed;

import java.util.List;

public interface DiffToolFactory {
    DiffSynchronizer createDiffTool(DiffToolListener listener, List initialList);
}
