/*
 * Maps keys to transfer-object values by hashing each key into a value between -255 and 255 and
 * keeping one ElementList of MapEntry objects per hash. bucketIndex turns a hash into a slot of
 * the buckets array, so put and get first resolve the slot through findBucket and then scan its
 * entries. Diffing, equality, hashing and serialization walk bucketIndex and pair lists by hash,
 * not by slot, so two maps whose slots are laid out differently still match. A cached key list in
 * keys is rebuilt on demand after each put.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;

public class HashBucketMap extends DiffableObject implements Diffable, Serializable {
    public static final HashBucketMap INSTANCE = new HashBucketMap();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Cache of all keys for keySet; an empty list means collectKeys must rebuild it.
     */
    private transient ArrayFilterList keys = new ArrayFilterList();

    /**
     * The constructor and ensureCapacity put a fresh list in each new slot, and a slot is tied to
     * a hash only through bucketIndex.
     */
    private transient ElementList[] buckets = new ElementList[3];
    /**
     * Maps an Integer hash from hashKey to the Integer slot index that holds that hash's entries.
     */
    transient Hashtable bucketIndex = new Hashtable();

    public HashBucketMap() {
        // Per verificare equals() abbiamo bisogno di avere non null link ad ElementList anche nell' array vuoto
        for (int i = 0; i < buckets.length; i++) buckets[i] = new ElementList();
    }

    public Object get(Object key) {
        ensureActive();

        // A null key throws NullPointerException inside hashKey.
        Integer b = new Integer(hashKey(key));

        ElementList list = findBucket(b, false);
        if (list == null) return null;

        Object result = null;
        // Several keys can share a hash, so entries are compared by key equality and the first
        // match wins.
        for (int i = 0; i < list.size(); i++) {
            MapEntry entry = (MapEntry) list.get(i);

            if (entry != null && entry.key.equals(key)) {
                result = entry.value;
                break;
            }
        }

        return result;
    }

    /** Adds an entry to a writable map (the stand-in server builds grouped lists with it). */
    public void put(Object key, TransferObject value) {
        ensureWritable();
        // No check is made for an existing entry with the same key; the new entry is appended
        // after it, and get keeps returning the earlier one.
        findBucket(new Integer(hashKey(key)), true).add(new MapEntry(key, value));
        // Dropping the cached key list makes the next keySet call rebuild it from the buckets.
        keys = new ArrayFilterList();
    }

    public Set keySet() {
        return KeySets.asSet(collectKeys());
    }

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();

        b.append('[');
        b.append(' ');
        for (int i = 0; i < bucketIndex.size(); i++) {
            if (buckets[i] == null) continue;
            for (Object entry : buckets[i]) {
                b.append(entry);
                b.append(' ');
            }
        }
        b.append(']');

        return b.toString();
    }

    @Override
    public boolean makeReadOnly() {
        boolean modified = super.makeReadOnly();

        if (modified)
            for (int i = 0; i < buckets.length; i++) {
                buckets[i].makeReadOnly();
            }

        return modified;
    }

    private int hashKey(Object key) {
        int b;
        if (key instanceof String) {
            // Strings are hashed with the same 31-multiplier sum that String.hashCode uses,
            // computed by hand.
            char[] ca = ((String) key).toCharArray();

            int len = ca.length;
            b = 0;
            for (int i = 0; i < len; i++) {
                b = 31 * b + ca[i];
            }
        } else {
            b = key.hashCode();
        }
        // Java's remainder keeps the sign, so results range from -255 to 255; for "ab", 97 * 31 +
        // 98 = 3105 and 3105 % 256 = 33.
        b %= 256;

        return b;
    }

    private ArrayFilterList collectKeys() {
        // Rebuilt only while the cache is empty and at least one hash is assigned; keys are
        // gathered from every slot in slot order.
        if (keys.size() == 0 && bucketIndex.size() > 0) {
            for (int i = 0; i < buckets.length; i++) {
                if (buckets[i] != null) {
                    for (Object o : buckets[i]) {
                        MapEntry entry = (MapEntry) o;
                        keys.add(entry.key);
                    }
                }
            }
        }

        return keys;
    }

    private Integer findFreeBucket() {
        for (int i = 0; i < buckets.length; i++) {
            // Reuses the lowest-numbered empty slot; only when no slot is empty does the array
            // grow, and the old length becomes the new slot's index.
            if (buckets[i].isEmpty()) {
                return new Integer(i);
            }
        }

        int len = buckets.length;
        ensureCapacity(len + 1);
        return new Integer(len);
    }

    private void ensureCapacity(int capacity) {
        if (buckets.length < capacity) {
            int len = buckets.length;
            // Grows to at least 10 slots and at least 1.5 times the current length: from 3 slots,
            // a request for 4 gives max(10, 3 * 3 / 2 = 4) = 10 slots.
            int inc = Math.max(10, buckets.length * 3 / 2);
            if (capacity < inc) capacity = inc;

            ElementList[] newArray = new ElementList[capacity];
            System.arraycopy(buckets, 0, newArray, 0, buckets.length);
            buckets = newArray;

            // New slots get empty lists so that isEmpty, equals and makeReadOnly do not meet a
            // null there.
            for (int i = len; i < buckets.length; i++) buckets[i] = new ElementList();
        }
    }

    private ElementList findBucket(Integer b, boolean create) {
        ElementList result;

        if (bucketIndex.containsKey(b)) {
            result = buckets[((Integer) bucketIndex.get(b)).intValue()];
        } else if (create) {
            Integer idx = findFreeBucket();
            // The hash-to-slot link is recorded before returning, so later lookups of this hash
            // reach the same list.
            bucketIndex.put(b, idx);
            result = buckets[idx.intValue()];
        } else {
            result = null;
        }

        return result;
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        HashBucketMap that = (HashBucketMap) other;

        for (Enumeration e = bucketIndex.keys(); e.hasMoreElements(); ) {
            Integer b = (Integer) e.nextElement();

            int idx1 = ((Integer) bucketIndex.get(b)).intValue();
            Integer idx2 = (Integer) that.bucketIndex.get(b);

            if (idx2 != null) {
                // Hashes known to both maps are diffed list against list; hashes found only in the
                // other map are not visited.
                buckets[idx1] = (ElementList) TransferObjects.diff(buckets[idx1], that.buckets[idx2.intValue()]);
            } else {
                // The other map has no entries for this hash, so the list is replaced by its
                // getSelf result.
                buckets[idx1] = (ElementList) buckets[idx1].getSelf();
            }
        }
    }

    @Override
    protected void addTo(DiffableObject other) {
        HashBucketMap that = (HashBucketMap) other;

        for (Enumeration e = bucketIndex.keys(); e.hasMoreElements(); ) {
            Integer b2 = (Integer) e.nextElement();

            int idx1 = ((Integer) bucketIndex.get(b2)).intValue();
            Integer idx2 = (Integer) that.bucketIndex.get(b2);

            if (idx2 != null) {
                buckets[idx1] = (ElementList) TransferObjects.merge(buckets[idx1], that.buckets[idx2.intValue()]);
            } else {
                // With nothing to merge for this hash, the list's state is reset instead.
                buckets[idx1].resetState();
            }
        }
    }

    @Override
    public Object clone() {
        HashBucketMap c = (HashBucketMap) super.clone();
        c.keys = (ArrayFilterList) keys.clone();
        // The copy gets its own index table, rebuilt entry by entry, and its own cloned list in
        // every slot.
        c.buckets = new ElementList[buckets.length];
        c.bucketIndex = new Hashtable(bucketIndex.size());
        Enumeration e = bucketIndex.keys();
        while (e.hasMoreElements()) {
            Object k = e.nextElement();
            c.bucketIndex.put(k, bucketIndex.get(k));
        }

        for (int i = 0; i < buckets.length; i++) {
            c.buckets[i] = (ElementList) buckets[i].clone();
        }

        return c;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    private void writeStamp(DataWriter out) throws IOException {
        // Layout: the hash count, then for each hash its int value followed by its list; slot
        // numbers are not written.
        out.writeInt(bucketIndex.size());
        Enumeration e = bucketIndex.keys();
        while (e.hasMoreElements()) {
            Integer k = (Integer) e.nextElement();
            int bucket = ((Integer) bucketIndex.get(k)).intValue();

            out.writeInt(k.intValue());
            out.writeObject(buckets[bucket]);
        }
    }

    private void resetStamp(DataReader in) throws IOException, ClassNotFoundException {
        int len = in.readInt();

        for (int i = 0; i < len; i++) {
            int b = in.readInt();

            // Slots are reassigned in stream order starting from 0, so the layout may differ from
            // the writer's while equals still matches.
            bucketIndex.put(new Integer(b), new Integer(i));
            // Grows the array before slot i is written; new slots past the old length get empty
            // lists first.
            ensureCapacity(i + 1);

            buckets[i] = (ElementList) in.readObject();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HashBucketMap that = (HashBucketMap) o;

        // Maps holding different numbers of hashes are unequal before any list is compared.
        if (bucketIndex != null) {
            if (that.bucketIndex == null || bucketIndex.size() != that.bucketIndex.size()) return false;
        } else if (that.bucketIndex != null) return false;

        if (bucketIndex != null) {
            Enumeration e = bucketIndex.keys();
            while (e.hasMoreElements()) {
                Integer k = (Integer) e.nextElement();
                Integer bt2 = (Integer) that.bucketIndex.get(k);
                if (bt2 == null) return false;

                int bt1 = ((Integer) bucketIndex.get(k)).intValue();

                // Lists are paired by hash, so slot numbering does not affect equality.
                if (!buckets[bt1].equals(that.buckets[bt2.intValue()])) return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Combines each hash with its bucket, independent of slot layout and order, as equals does.
        result = 0;
        if (bucketIndex != null) {
            Enumeration e = bucketIndex.keys();
            while (e.hasMoreElements()) {
                Integer k = (Integer) e.nextElement();
                int bt = ((Integer) bucketIndex.get(k)).intValue();
                result += k.hashCode() ^ buckets[bt].hashCode();
            }
        }
        return result;
    }

    protected void copyStateTo(HashBucketMap c) {
        // Shares the buckets array, index table and key cache with the copy instead of duplicating
        // them, unlike clone.
        super.copyBase(c);
        ((HashBucketMap) c).buckets = buckets;
        ((HashBucketMap) c).bucketIndex = bucketIndex;
        ((HashBucketMap) c).keys = keys;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        try {
            super.readFrom(in);
            resetStamp(in);
        } catch (RuntimeException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Throwable e) {
            // sneakyThrow never returns, and this throw only satisfies the compiler; a checked
            // exception such as ClassNotFoundException from resetStamp propagates unchanged even
            // though readFrom does not declare it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
        writeStamp(out);
    }

    @Override
    protected Object createCopy() {
        HashBucketMap copy = new HashBucketMap();
        copyStateTo(copy);
        return copy;
    }

    // Rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
