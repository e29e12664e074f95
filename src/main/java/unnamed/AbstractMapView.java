/*
 * Adapts an index-addressed store of key-value pairs into the entry set, key set and values views
 * of a map. Subclasses supply the storage through the abstract methods, where getPart(i, 0) reads
 * the key and getPart(i, 1) the value of pair i. Each view is built once on first request, cached
 * in its field and reads through to the store, so it reflects later changes. The iterators take
 * the size when created and step their position back after removeAt, which relies on removeAt
 * moving the following pairs down one index. Changes made outside an iterator during a pass are
 * not followed.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

@SuppressWarnings({"WeakerAccess", "unused"})
abstract class AbstractMapView<K, V> {

    // Lazily created views, null until entrySet, keySet or values is first called, then reused on
    // every later call.
    AbstractMapView.EntrySetView entrySetView;
    AbstractMapView.KeySetView keySetView;
    AbstractMapView.ValuesCollection valuesView;

    // Returns true for an empty keys collection and stops at the first key the map lacks.
    public static <K, V> boolean containsAllKeys(Map<K, V> mapObject, Collection<?> keys) {
        for(Object key : keys) {
            if(!mapObject.containsKey(key))
                return false;
        }
        return true;
    }

    // Reports a change by comparing sizes, so absent or repeated keys count for nothing: on a map
    // of 3 with keys {a, x} where only a is present, size drops to 2 and the result is true.
    public static <K, V> boolean removeAllKeys(Map<K, V> mapObject, Collection<?> keys) {
        int ini = mapObject.size();
        for(Object key : keys) {
            mapObject.remove(key);
        }
        return ini != mapObject.size();
    }

    // Removes through the key set's own iterator so the map stays consistent while it is walked;
    // an empty keys collection clears the map.
    public static <K, V> boolean retainAllKeys(Map<K, V> mapObject, Collection<?> keys) {
        int ini = mapObject.size();
        Iterator<K> iter = mapObject.keySet().iterator();
        while(iter.hasNext()) {
            K key = iter.next();
            if(!keys.contains(key))
                iter.remove();
        }
        return ini != mapObject.size();
    }

    // ioPart 0 collects keys and 1 values, in index order, into an array sized to the current
    // mapSize.
    public Object[] toObjectArray(int ioPart) {
        int len = mapSize();
        Object[] os = new Object[len];
        for(int i = 0; i < len; i++) {
            os[i] = getPart(i, ioPart);
        }
        return os;
    }

    // Fills the given array if it is large enough, otherwise makes a new one of the same component
    // type. A larger array gets null just after the last pair: size 2 into length 5 fills 0 and 1,
    // nulls 2 and leaves 3 and 4 as they were.
    @SuppressWarnings({"SameParameterValue", "unchecked"})
    public <T> T[] toTypedArray(T[] tt, int ioPart) {
        int len = mapSize();
        if(tt.length < len)
            tt = (T[]) Array.newInstance(tt.getClass().getComponentType(), len);
        for(int i = 0; i < len; i++) {
            tt[i] = (T) getPart(i, ioPart);
        }
        if(tt.length > len)
            tt[len] = null;
        return tt;
    }

    // Equal when obj is a Set of the same size whose elements are all contained in es. A
    // NullPointerException or ClassCastException from containsAll means not equal rather than an
    // error.
    public static <T> boolean equalsSet(Set<T> es, Object obj) {
        if(es == obj)
            return true;
        if(obj instanceof Set) {
            Set otherSet = (Set) obj;
            try {
                if(es.size() == otherSet.size() && es.containsAll(otherSet)) {
                    return true;
                }
            }catch(NullPointerException | ClassCastException npe) {
                // elements that the other set cannot hold - not equal
            }
        }
        return false;
    }

    // The raw EntrySetView is returned as a typed entry set, hence the unchecked warning.
    @SuppressWarnings({"unchecked"})
    public Set<Map.Entry<K, V>> entrySet() {
        if(entrySetView == null)
            entrySetView = new AbstractMapView.EntrySetView();
        return entrySetView;
    }

    public Set<K> keySet() {
        if (keySetView == null)
            keySetView = new KeySetView();
        return keySetView;
    }

    public Collection<V> values() {
        if(valuesView == null)
            valuesView = new ValuesCollection();
        return valuesView;
    }

    protected abstract int mapSize();

    protected abstract V replaceValue(int i, V value);

    protected abstract int indexOfKey(Object key);

    protected abstract Object getPart(int i, int ioNumberInPair);

    protected abstract void removeAt(int index);

    protected abstract void put(K key, V value);

    protected abstract int indexOfValue(Object value);
    protected abstract void clearMap();

    protected abstract Map<K,V> toMap();

    // Raw-typed view whose elements are the pairs. Only addAll, clear and reads work; add, remove,
    // removeAll, retainAll and both toArray forms throw UnsupportedOperationException.
    final class EntrySetView implements Set {
        EntrySetView() {
        }

        public boolean add(Object e2) {
            return this.addEntry((Map.Entry)e2);
        }

        public boolean addEntry(Map.Entry<K, V> e2) {
            throw new UnsupportedOperationException();
        }

        /**
         * Puts each entry through put and reports a change only if the size moved, so puts that
         * leave the size as it was give false even if values changed. An element that is not a
         * Map.Entry throws ClassCastException.
         */
        @SuppressWarnings({"unchecked"})
        public boolean addAll(Collection c2) {
            int ini = AbstractMapView.this.mapSize();
            Iterator iterator = c2.iterator();
            while(iterator.hasNext()){
                Map.Entry e2 = (Map.Entry) iterator.next();
                AbstractMapView.this.put((K) e2.getKey(), (V) e2.getValue());
            }
            return ini != AbstractMapView.this.mapSize();
        }

        public void clear() {
            clearMap();
        }

        @SuppressWarnings("SuspiciousMethodCalls")
        public boolean contains(Object o1) {
            if(!(o1 instanceof Map.Entry))
                return false;
            Map.Entry e1 = (Map.Entry) o1;
            int no = indexOfKey(e1.getKey());
            if(no < 0)
                return false;
            return ArrayUtils.objectsEqual(getPart(no, 1), e1.getValue());
        }

        @SuppressWarnings({"SuspiciousMethodCalls", "unchecked"})
        public boolean containsAll(Collection c1) {
            for(Object c1e : c1)
                if(!contains(c1e))
                    return false;
            return true;
        }

        public boolean isEmpty() {
            return mapSize() == 0;
        }

        @SuppressWarnings("unchecked")
        public Iterator<Map.Entry<K, V>> iterator() {
            return new AbstractMapView.EntryIterator();
        }

        public boolean remove(Object e2) {
            throw new UnsupportedOperationException();
        }

        @SuppressWarnings({"unchecked", "UnusedReturnValue"})
        public boolean removeAll(Collection c2) {
            throw new UnsupportedOperationException();
        }

        @SuppressWarnings({"unchecked", "UnusedReturnValue"})
        public boolean retainAll(Collection c2) {
            throw new UnsupportedOperationException();
        }

        public int size() {
            return mapSize();
        }

        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        public Object[] toArray(Object[] os) {
            throw new UnsupportedOperationException();
        }

        public boolean equals(Object obj) {
            return equalsSet(this, obj);
        }

        /**
         * Sums key hash XOR value hash over all pairs, with null counting as 0; one pair with
         * hashes 5 and 3 gives 6.
         */
        public int hashCode() {
            int len = mapSize();
            int hc = 0;
            for(int i = len - 1; i >= 0; i--) {
                Object oo0 = getPart(i, 0);
                Object oo1 = getPart(i, 1);
                hc += ((oo0 == null) ? 0 : oo0.hashCode()) ^ ((oo1 == null) ? 0 : oo1.hashCode());
            }
            return hc;
        }
    }

    // Iterates the entries and serves itself as the current entry.
    final class EntryIterator implements Iterator, Map.Entry<K, V> {
        /**
         * end is the last index at creation and index the current pair, -1 before the first next.
         * entryValid is true only between next and remove, and every entry method checks it.
         */
        int end, index;
        boolean entryValid = false;

        EntryIterator() {
            // An empty store gives end -1, so hasNext is false at once.
            end = mapSize() - 1;
            index = -1;
        }

        public Object next() {
            return nextEntry();
        }

        public boolean hasNext() {
            return index < end;
        }

        public Map.Entry<K, V> nextEntry() {
            if(!hasNext())
                throw new NoSuchElementException();
            index++;
            entryValid = true;
            // Returns itself as the entry, so an entry kept from an earlier step reads whichever
            // pair the iterator is on now.
            return this;
        }

        public void remove() {
            if(!entryValid)
                throw new IllegalStateException();
            // Removing, then stepping index and end back, lets the next call land on the pair
            // shifted into the freed slot: with 3 pairs at index 1, remove leaves index 0 and end
            // 1, and next returns the pair that was at 2.
            removeAt(index);
            index--;
            end--;
            entryValid = false;
        }

        public K getKey() {
            if(!entryValid)
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            return (K) getPart(index, 0);
        }

        public V getValue() {
            if(!entryValid)
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            return (V) getPart(index, 1);
        }

        public V setValue(V object) {
            if(!entryValid)
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            // Writes through replaceValue at the current index and returns what that call returns.
            return AbstractMapView.this.replaceValue(index, object);
        }

        public boolean equals(Object obj) {
            if(!entryValid)
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            if(!(obj instanceof Map.Entry))
                return false;
            Map.Entry e = (Map.Entry) obj;
            // Equal to any Map.Entry with the same key and value under ArrayUtils.objectsEqual.
            return ArrayUtils.objectsEqual(e.getKey(), getPart(index, 0))
                    &&ArrayUtils.objectsEqual(e.getValue(), getPart(index, 1));
        }

        public int hashCode() {
            if(!entryValid)
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            Object oo0 = getPart(index, 0);
            Object oo1 = getPart(index, 1);
            return ((oo0 == null) ? 0 : oo0.hashCode()) ^ ((oo1 == null) ? 0 : oo1.hashCode());
        }

        public String toString() {
            // Goes through getKey and getValue, so it throws IllegalStateException when no entry
            // is current.
            return getKey() + "=" + getValue();
        }
    }

    // Key view: contains and remove go through indexOfKey and removeAt, add and addAll throw, and
    // containsAll, retainAll and removeAll work on the map from toMap through the static helpers.
    final class KeySetView implements Set<K> {
        KeySetView() {
        }

        public boolean add(K object) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            clearMap();
        }

        public boolean contains(Object o) {
            return indexOfKey(o) >= 0;
        }

        public boolean containsAll(Collection<?> collection) {
            return AbstractMapView.containsAllKeys(toMap(), collection);
        }

        public boolean isEmpty() {
            return mapSize() == 0;
        }

        public Iterator<K> iterator() {
            return new AbstractMapView.ArrayIterator(0);
        }

        public boolean remove(Object o) {
            // Removes the pair at the index indexOfKey returns, and gives true only if one was
            // found.
            int no = indexOfKey(o);
            if(no >= 0) {
                removeAt(no);
                return true;
            }else {
                return false;
            }
        }

        public boolean retainAll(Collection<?> collection) {
            return AbstractMapView.retainAllKeys(toMap(), collection);
        }

        public boolean removeAll(Collection<?> collection) {
            return AbstractMapView.removeAllKeys(toMap(), collection);
        }

        public int size() {
            return mapSize();
        }

        public Object[] toArray() {
            return toObjectArray(0);
        }

        @SuppressWarnings("SuspiciousToArrayCall")
        public <T> T[] toArray(T[] array) {
            return toTypedArray(array, 0);
        }

        @SuppressWarnings("unchecked")
        public boolean equals(Object obj) {
            return equalsSet(this, obj);
        }

        public int hashCode() {
            // Sums key hashes, null as 0, from the last index down.
            int hc = 0, i=mapSize()-1;
            for(; i>=0; i--) {
                Object o = getPart(i,0);
                hc+=(o==null)?0:o.hashCode();
            }
            return hc;
        }
    }
    
    // Walks keys or values as chosen by part; limit is the size when the iterator was made, and
    // index starts at 0.
    final class ArrayIterator<T> implements Iterator<T> {

        int index;
        boolean canRemove = false;
        final int part;
        int limit;

        ArrayIterator(int ioNumberOfPart) {
            part = ioNumberOfPart;
            limit = mapSize();
        }

        public boolean hasNext() {
            return index < limit;
        }

        @SuppressWarnings("unchecked")
        public T next() {
            if(!hasNext())
                throw new NoSuchElementException();
            T ret = (T) getPart(index, part);
            index++;
            canRemove = true;
            return ret;
        }

        public void remove() {
            if(!canRemove)
                throw new IllegalStateException();
            // Steps index and limit back before removeAt so next reads the pair that moves into
            // this slot; canRemove blocks a second remove until next is called again.
            index--;
            limit--;
            canRemove = false;
            removeAt(index);
        }
    }
    
    // Values view: contains and remove use indexOfValue, so for a repeated value remove takes out
    // only the one pair that method finds; add and addAll throw.
    final class ValuesCollection implements Collection<V> {
        ValuesCollection() {
        }

        public boolean add(V object) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            clearMap();
        }

        public boolean contains(Object o) {
            return indexOfValue(o) >= 0;
        }

        @SuppressWarnings("unchecked")
        public boolean containsAll(Collection<?> collection) {
            for(Object ce : collection)
                if(!contains(ce))
                    return false;
            return true;
        }

        public boolean isEmpty() {
            return mapSize() == 0;
        }

        public Iterator<V> iterator() {
            return new ArrayIterator<>(1);
        }

        public boolean remove(Object o) {
            int no = indexOfValue(o);
            if(no >= 0) {
                removeAt(no);
                return true;
            }else {
                return false;
            }
        }

        public boolean removeAll(Collection<?> collection) {
            int len=mapSize();
            boolean ret=false;
            // After each removal i and len step back so the pair moved into slot i is tested too:
            // values [a, b, b] with {b} removes at 1, retests 1, removes again and ends with [a],
            // returning true.
            for(int i=0; i<len; i++){
                Object o=getPart(i, 1);
                if(collection.contains(o)){
                    removeAt(i);
                    i--;
                    len--;
                    ret=true;
                }
            }
            return ret;
        }

        public boolean retainAll(Collection<?> collection) {
            int len=mapSize();
            boolean ret=false;
            // Same walk as removeAll with the test inverted, so an empty collection removes every
            // pair; membership follows the given collection's contains.
            for(int i=0; i<len; i++){
                Object o=getPart(i, 1);
                if(!collection.contains(o)){
                    removeAt(i);
                    i--;
                    len--;
                    ret=true;
                }
            }
            return ret;
        }

        public int size() {
            return mapSize();
        }

        public Object[] toArray() {
            return toObjectArray(1);
        }

        public <T> T[] toArray(T[] array) {
            return toTypedArray(array, 1);
        }
    }
}
