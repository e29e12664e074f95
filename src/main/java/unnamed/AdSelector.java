/*
 * Chooses between a current value and a fallback with List.contains, so membership follows the
 * elements' equals method.
 */
package unnamed;

import java.util.List;

/**
 * Keeps a selection while it is still offered.
 */
public final class AdSelector {

    private AdSelector() {
    }

    /**
     * Returns current when values still contains it, otherwise fallback.
     */
    public static Object selectAd(List values, Object current, Object fallback) {
        return values.contains(current) ? current : fallback;
    }
}
