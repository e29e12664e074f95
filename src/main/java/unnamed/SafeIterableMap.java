/*
 * Keeps key-value pairs in a doubly linked list in insertion order, and lets entries be removed
 * while iterators walk it. Each iterator made by iterator, descendingIterator or headIterator is
 * registered in a weak map. remove notifies every registered iterator before unlinking the node,
 * so each can step past the removed entry. Lookups and removals scan linearly from head, and put
 * never overwrites an existing key.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * head and tail are both null exactly when the list is empty; addEntry and remove keep them
     * and size in step.
     */
    Node<K, V> head;
    private Node<K, V> tail;
    /**
     * Weak keys let an iterator that is no longer referenced drop out of the map, after which
     * remove stops notifying it.
     */
    private WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    private int size = 0;

    /**
     * Walks from head comparing keys with equals; returns null when nothing matches, as on an
     * empty map.
     */
    protected Node<K, V> findEntry(K key) {
        Node<K, V> cur = head;
        while (cur != null && !cur.key.equals(key)) {
            cur = cur.next;
        }
        return cur;
    }

    /**
     * If the key exists, its stored value is returned and left in place; only an absent key is
     * appended, and then the result is null.
     */
    public V put(K key, V value) {
        Node<K, V> pseudoHead = findEntry(key);
        if (pseudoHead != null) {
            return pseudoHead.value;
        } else {
            addEntry(key, value);
            return null;
        }
    }

    /**
     * Appends at the tail; on an empty list the new node becomes both head and tail.
     */
    protected Node<K, V> addEntry(K key, V value) {
        Node<K, V> newNode = new Node<>(key, value);
        size++;
        if (tail == null) {
            head = newNode;
            tail = newNode;
            return newNode;
        }
        tail.next = newNode;
        newNode.prev = tail;
        tail = newNode;
        return newNode;
    }

    /**
     * Listeners run while the node's prev and next links still point into the list, so iterators
     * can step to its neighbours; the links are cleared afterwards. Removing the only node sets
     * both head and tail to null.
     */
    public V remove(K key) {
        Node<K, V> nodeEntry = findEntry(key);
        if (nodeEntry == null) return null;
        size--;
        if (!iterators.isEmpty()) {
            for (RemovalListener<K, V> iterator : iterators.keySet()) {
                iterator.onEntryRemoved(nodeEntry);
            }
        }
        if (nodeEntry.prev != null) {
            nodeEntry.prev.next = nodeEntry.next;
        }
        else head = nodeEntry.next;
        if (nodeEntry.next != null) {
            nodeEntry.next.prev = nodeEntry.prev;
        }
        else tail = nodeEntry.prev;
        nodeEntry.next = null;
        nodeEntry.prev = null;
        return nodeEntry.value;
    }

    public int size() {
        return size;
    }

    /**
     * Runs from the head to the tail as they stand now; entries appended later lie past that
     * finish node and are not visited.
     */
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * This iterator reads head and the next links live, so it also reaches entries appended after
     * it was created.
     */
    public IteratorWithListener headIterator() {
        IteratorWithListener iterator = new IteratorWithListener();
        iterators.put(iterator, false);
        return iterator;
    }

    public Map.Entry<K, V> eldest() {
        return head;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    /**
     * Order matters: maps of equal size must hold equal entries at each position, walked in step
     * by two fresh iterators.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SafeIterableMap)) return false;
        SafeIterableMap<K, V> map = (SafeIterableMap) obj;
        if (this.size() != map.size()) return false;
        Iterator<Map.Entry<K, V>> iterator1 = this.iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null)
                    || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !(iterator1.hasNext() || iterator2.hasNext());
    }

    /**
     * Sums key^value over all entries, so the order does not matter; an entry with key hash 6 and
     * value hash 3 adds 5.
     */
    @Override
    public int hashCode() {
        int h = 0;
        for (Map.Entry<K, V> entry : this) {
            h += entry.hashCode();
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * key and value are final and setValue throws, so changing a value means remove followed by
     * put.
     */
    static class Node<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> prev;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Node)) return false;
            Node entry = (Node) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    interface RemovalListener<K, V> {
        void onEntryRemoved(Node<K, V> forward);
    }

    /**
     * current is the entry last returned; beforeStart means the next call must return head.
     */
    private class IteratorWithListener implements RemovalListener<K, V>, Iterator {
        private Node<K, V> current;
        private boolean beforeStart = true;
        @Override
        public boolean hasNext() {
            return beforeStart ? head != null
                    : current != null && current.next != null;
        }

        public Map.Entry<K, V> nextEntry() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
        @Override
        public Object next() {
            return nextEntry();
        }
        /**
         * If current is removed, it falls back to its predecessor, so the following nextEntry
         * lands on the removed node's successor. With no predecessor it resets to before the
         * start, and the next call returns the new head.
         */
        @Override
        public void onEntryRemoved(Node<K, V> entry) {
            if (entry == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }

    }

    private static class DescendingIterator<K, V> extends BaseIterator<K, V> {

        DescendingIterator(Node<K, V> forward, Node<K, V> fin) {
            super(forward, fin);
        }
        @Override
        Node<K, V> stepInDirection(Node<K, V> entry) {
            return entry.prev;
        }
        @Override
        Node<K, V> stepOpposite(Node<K, V> entry) {
            return entry.next;
        }
    }

    static class AscendingIterator<K, V> extends BaseIterator<K, V> {
        AscendingIterator(Node<K, V> forward, Node<K, V> finish) {
            super(forward, finish);
        }
        @Override
        Node<K, V> stepInDirection(Node<K, V> entry) {
            return entry.next;
        }
        @Override
        Node<K, V> stepOpposite(Node<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * next is the node nextEntry will return; iteration ends after finish is returned, which
     * computeNext detects when next == finish.
     */
    private static abstract class BaseIterator<K, V> implements RemovalListener<K, V>, Iterator {
        Node<K, V> next;
        Node<K, V> finish; // final node to visit (inclusive)

        BaseIterator(Node<K, V> forward, Node<K, V> finish) {
            this.finish = finish;
            this.next = forward;
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }
        @Override
        public Object next() { return nextEntry(); }
        /**
         * Example, ascending over A, B, C with next = B and finish = C: removing C moves finish
         * back to B, so B is still returned and then iteration ends. Removing B instead moves next
         * on to C. When the single node left to visit is removed, both become null.
         */
        @Override
        public void onEntryRemoved(Node<K, V> entry) {
            // handle change in order of finish
            if (finish == entry && entry == next) {
                next = null;
                finish = null;
            }
            if (finish == entry) {
                finish = stepOpposite(finish);
            }

            // handle change in order of next
            if (next == entry) {
                next = computeNext();
            }
        }

        /**
         * Returns null once finish has just been handed out or no finish remains; otherwise steps
         * one node in this iterator's direction.
         */
        private Node<K, V> computeNext() {
            if (next == finish || finish == null) {
                return null;
            } else {
                return stepInDirection(next);
            }
        }

        /**
         * Hands out the pending node and advances; on an empty map next starts null, so hasNext is
         * false from the start.
         */
        public Map.Entry<K, V> nextEntry() {
            Node<K, V> result = next;
            next = computeNext();
            return result;
        }

        abstract Node<K, V> stepInDirection(Node<K, V> entry);

        abstract Node<K, V> stepOpposite(Node<K, V> entry);
    }
}
