/*
 * Receives record-set events plus category lists, up-to-date signals and permission denials.
 */
package unnamed;

import java.util.List;

public interface CategoryListener extends ListUpdateListener {
    void onItems(List items);

    void onUpToDate();

    void onPermissionDenied();
}
