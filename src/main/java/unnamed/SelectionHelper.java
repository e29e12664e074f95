/*
 * Returns the preferred item if the list contains it, else the list's first item; the fallback is
 * returned only for an empty list.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObject;

public class SelectionHelper {
    public static TransferObject selectOrDefault(ElementList targets, TransferObject preferred, TransferObject fallback) {
        if (targets.contains(preferred)) {
            return preferred;
        }
        if (targets.size() > 0) {
            return (TransferObject) targets.get(0);
        }
        return fallback;
    }
}
