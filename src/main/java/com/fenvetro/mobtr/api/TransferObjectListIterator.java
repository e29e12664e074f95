package com.fenvetro.mobtr.api;

import java.util.Iterator;

/**
 * Walks the list's arrays directly. Changes made to the list during iteration are seen at once.
 */
public class TransferObjectListIterator implements Iterator {
    int index;
    TransferObjectList list;

    public TransferObjectListIterator(TransferObjectList transferobjectlist) {
        index = 0;
        list = transferobjectlist;
    }

    public boolean hasNext() {
        return index < list.count;
    }

    public Object next() {
        // Returns null when exhausted instead of throwing NoSuchElementException.
        return hasNext() ? ((Object) (list.elements[index++])) : null;
    }

    public void remove() {
        // Removes the last element returned by next and steps the index back to it.
        list.removeObjectAt(--index);
    }
}
