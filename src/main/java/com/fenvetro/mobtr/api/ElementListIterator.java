/*
 * Moves a cursor over an ElementList, reading the list's current array and size on every call, so
 * changes made elsewhere show up instead of being detected. remove, set and add go through the
 * list's own methods, so they get its checks and its array growth.
 */
package com.fenvetro.mobtr.api;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * List iterator over ElementList that supports indexes and
 * writes edit operations directly through to the list.
 */
class ElementListIterator implements Iterator, ListIterator {
    
    // The index of the element last returned by next/previous calls,
    // -1 after remove/add.
    private int lastReturned = -1;
    
    public ElementListIterator(ElementList v) {
        this.v = v;
    }
    
    /**
     * index is not checked here; next() and previous() check the cursor against bounds when they
     * are called.
     */
    public ElementListIterator(ElementList v, int index) {
        this.v = v;
        cursor = index;
    }
    
    public boolean hasNext() {
        return cursor < v.size;
    }
    
    public Object next() {
        if (cursor >= v.size)
            throw new NoSuchElementException();
        TransferObject[] arr = v.elements;
        lastReturned = cursor;
        return arr[cursor++];
    }
    
    public boolean hasPrevious() {
        return cursor > 0;
    }
    
    public Object previous() {
        if (cursor <= 0)
            throw new NoSuchElementException();
        TransferObject[] arr = v.elements;
        lastReturned = cursor - 1;
        return arr[--cursor];
    }
    
    public int nextIndex() {
        return cursor;
    }
    
    public int previousIndex() {
        return cursor - 1;
    }
    
    /**
     * After next(), the removed element sits just before the cursor, so the cursor steps back; for
     * example, cursor 3 removes slot 2 and becomes 2. After previous(), lastReturned equals the
     * cursor, so the cursor stays.
     */
    public void remove() {
        if (cursor <= 0 || cursor > v.size)
            throw new IllegalStateException();
        v.remove(lastReturned);
        if (lastReturned < cursor)
            cursor--;
        lastReturned = -1;
    }
    
    public void set(Object o) {
        v.set(lastReturned, o);
    }
    
    /**
     * Inserts at the cursor and steps past the new element, so the next call to next() returns the
     * element that followed it.
     */
    public void add(Object o) {
        v.add(cursor++, o);
        lastReturned = -1;
    }
    
    private ElementList v;
    private int cursor;
}
