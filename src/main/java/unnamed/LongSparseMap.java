/*
 * Maps long keys to values with two parallel arrays kept sorted by key, so lookups are binary
 * searches over the first size slots. Removal only marks a slot with the DELETED sentinel and
 * raises the garbage flag; gc later packs the live entries to the front. count and every
 * index-based accessor run gc first, so the positions callers see never include dead slots. get,
 * put and delete work on the arrays without compacting them.
 */
package unnamed;

public class LongSparseMap<E> implements Cloneable {
    /**
     * Identity-compared marker for a removed slot, distinct from null, so a stored null value is
     * still a real entry.
     */
    private static final Object DELETED = new Object();
    private boolean garbage = false;
    private long[] keys;
    private Object[] values;
    private int size;

    /**
     * A capacity of 0 shares the empty arrays and allocates on the first insert. Any other value
     * is rounded up, so the default 10 gives 14 slots.
     */
    public LongSparseMap(int initialCapacity) {
        if (initialCapacity == 0) {
            this.keys = ArrayUtils.EMPTY_LONGS;
            this.values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils.idealLongArraySize(initialCapacity);
            this.keys = new long[initialCapacity];
            this.values = new Object[initialCapacity];
        }
    }

    public LongSparseMap() {
        this(10);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Clones both arrays, so structural changes to the copy leave this map alone, while the stored
     * value objects are shared by both maps. The garbage flag and size carry over unchanged.
     */
    public LongSparseMap<E> copy() {
        try {
            @SuppressWarnings("unchecked")
            LongSparseMap<E> obj = (LongSparseMap<E>) super.clone();
            obj.keys = keys.clone();
            obj.values = values.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public E get(long key) {
        return getOrDefault(key, null);
    }

    /**
     * A key whose slot holds DELETED counts as absent and yields the default.
     */
    public E getOrDefault(long key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearchLong(this.keys, this.size, key);

        if (i >= 0 && this.values[i] != DELETED) {
            @SuppressWarnings("unchecked")
            E result = (E) this.values[i];
            return result;
        }

        return valueIfKeyNotFound;
    }

    /**
     * Deleting a missing or already deleted key changes nothing, so only a real removal raises the
     * garbage flag.
     */
    public void delete(long key) {
        int i = ArrayUtils.binarySearchLong(this.keys, this.size, key);

        if (i >= 0) {
            if (this.values[i] != DELETED) {
                this.values[i] = DELETED;
                this.garbage = true;
            }
        }
    }

    /**
     * Works on raw slot positions, which can differ from the compacted positions used by keyAt and
     * valueAt while garbage is pending.
     */
    public void removeAt(int index) {
        if (this.values[index] != DELETED) {
            this.values[index] = DELETED;
            this.garbage = true;
        }
    }

    /**
     * Moves each live entry down to the next free position o, keeping key order, and nulls the
     * vacated value slots. Keys left past the new size are stale and ignored.
     */
    private void gc() {
        int n = this.size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        this.garbage = false;
        this.size = o;
    }

    /**
     * Replaces an existing key's value, otherwise inserts at the insertion point. Example: with
     * keys [3,7] and 7 deleted, putting 6 lands at index 1 and reuses that dead slot without
     * shifting, because 6 still sorts after 3.
     */
    public void put(long key, E value) {
        int i = ArrayUtils.binarySearchLong(this.keys, this.size, key);
        if (i >= 0) {
            this.values[i] = value;
        } else {
            i = ~i;
            if (i < this.size && this.values[i] == DELETED) {
                this.keys[i] = key;
                this.values[i] = value;
                return;
            }
            // Compaction is tried before growing only when the arrays are full. It shifts
            // positions, so the insertion point is searched again.
            if (this.garbage && this.size >= this.keys.length) {
                gc();
                i = ~ArrayUtils.binarySearchLong(this.keys, this.size, key);
            }
            // Grows to idealLongArraySize(size + 1), so a full 14-slot array grows to 30 slots.
            if (this.size >= this.keys.length) {
                int n = ArrayUtils.idealLongArraySize(this.size + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }
            // Shifts the tail right by one to open slot i; inserting 5 into [3,7] moves 7 to index
            // 2.
            if (this.size - i != 0) {
                System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
                System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
            }
            this.keys[i] = key;
            this.values[i] = value;
            this.size++;
        }
    }

    public int count() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public long keyAt(int pos) {
        if (this.garbage) {
            gc();
        }
        return this.keys[pos];
    }

    public E valueAt(int pos) {
        if (this.garbage) {
            gc();
        }
        @SuppressWarnings("unchecked")
        E result = (E) this.values[pos];
        return result;
    }

    public int indexOfKey(long key) {
        if (this.garbage) {
            gc();
        }
        return ArrayUtils.binarySearchLong(this.keys, this.size, key);
    }

    /**
     * Only values are nulled. Keys remain but fall outside the used prefix once size is 0.
     */
    public void clear() {
        int n = this.size;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    /**
     * Keys larger than the last used key go straight to the end; any other key falls back to put
     * so the order holds. The last used key may belong to a deleted slot.
     */
    public void append(long key, E value) {
        if (this.size != 0 && key <= this.keys[this.size - 1]) {
            put(key, value);
            return;
        }
        if (this.garbage && this.size >= this.keys.length) {
            gc();
        }
        if (this.size >= this.keys.length) {
            int n = ArrayUtils.idealLongArraySize(this.size + 1);
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
            this.keys = nkeys;
            this.values = nvalues;
        }
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
    }

    @Override
    public String toString() {
        if (count() <= 0) {
            return "{}";
        }
        // Pre-sizes for about 28 characters per entry. count() above has already compacted, so
        // size equals the number of live entries.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keyAt(i));
            buffer.append('=');
            E value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                // Protect against self-reference
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
