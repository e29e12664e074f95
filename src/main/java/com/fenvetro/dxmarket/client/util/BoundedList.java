/*
 * Keeps items in insertion order in an ArrayList; add appends and then trims from the front.
 * Duplicates are kept, remove drops the first equal item, and getItems hands out a copy.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List that keeps at most a fixed number of items, dropping the oldest when a new one would go past
 * the limit.
 */
public class BoundedList<T> {

    private final int limit;
    private final List<T> items = new ArrayList<>();

    public BoundedList(int limit) {
        this.limit = limit;
    }

    public void add(T item) {
        items.add(item);
        // Example: with limit 2 and items [a, b], adding c gives [b, c]; with a limit of 0 the
        // list is empty after every add.
        while (items.size() > limit) {
            items.remove(0);
        }
    }

    public boolean remove(T item) {
        return items.remove(item);
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    public int size() {
        return items.size();
    }

    /**
     * Oldest first.
     */
    public List<T> getItems() {
        return new ArrayList<>(items);
    }
}
