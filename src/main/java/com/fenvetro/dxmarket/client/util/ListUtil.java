/*
 * Filters an ArrayFilterList into a new one and leaves the source list unchanged.
 */
package com.fenvetro.dxmarket.client.util;

import unnamed.ArrayFilterList;

/**
 * List helpers.
 */
public final class ListUtil {

    private ListUtil() {
    }

    /**
     * A new list of the items the filter accepts, in their order.
     */
    public static ArrayFilterList filter(ArrayFilterList list, Filter filter) {
        ArrayFilterList result = new ArrayFilterList(list.size());
        // Reads by index in order, so the result keeps the source order; an empty list gives an
        // empty result.
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (filter.accepts(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
