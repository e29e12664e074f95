/*
 * Applies the same trimming rule as BoundedList, but over a LinkedList, whose front removal needs
 * no shifting.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the most recent entries, oldest first, up to a fixed count; adding past the count drops
 * the oldest entry.
 */
public class RecentQueries<T> {
    private final int maxSize;
    private final LinkedList<T> items = new LinkedList<>();

    public RecentQueries(int maxSize) {
        this.maxSize = maxSize;
    }

    public void add(T item) {
        // Duplicates are kept; with maxSize 2, adding a, b and c leaves [b, c].
        items.addLast(item);
        while (items.size() > maxSize) {
            items.removeFirst();
        }
    }

    public boolean remove(T item) {
        // Removes only the first equal entry.
        return items.remove(item);
    }

    /**
     * A copy of the entries, oldest first.
     */
    public List<T> asList() {
        return new ArrayList<>(items);
    }
}
