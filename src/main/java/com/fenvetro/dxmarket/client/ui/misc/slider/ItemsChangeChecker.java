/*
 * The default implementation treats a null new list as unchanged, and a null old list or a
 * differing size as changed.
 */
package com.fenvetro.dxmarket.client.ui.misc.slider;

import java.util.List;

/**
 * Decides whether a new list of items differs from the current one.
 */
public interface ItemsChangeChecker<T> {

    boolean hasChanged(List<T> oldValues, List<T> newValues);

    class Default<T> implements ItemsChangeChecker<T> {

        @Override
        public boolean hasChanged(List<T> oldValues, List<T> newValues) {
            if (oldValues == null && newValues != null) {
                return true;
            } else if (newValues == null) {
                return false;
            } else if (oldValues.size() != newValues.size()) {
                return true;
            }
            int minSize = oldValues.size();

            // With equal sizes only membership is checked, via equals, so [a, b] against [b, a]
            // reports no change.
            for (int i = 0; i < minSize; i++) {
                T oldValue = oldValues.get(i);
                if (!newValues.contains(oldValue)) {
                    return true;
                }
            }
            return false;
        }
    }
}
