/*
 * Maps int keys to values through two parallel arrays whose first mSize slots hold the keys in
 * ascending order, so lookups and inserts use binary search. A slot whose value is the DELETED
 * marker counts as absent. When mGarbage is set, size- and index-based reads, and inserts into
 * full arrays, call gc to compact the arrays first. Inserts overwrite a found key, reuse a marker
 * slot at the insertion point, or shift the tail right, growing both arrays to
 * ArrayHelpers.idealArraySize when full. Only references are stored, and nothing is synchronised.
 */
package unnamed;

/**
 * SparseXXX classes represent a more efficient mapping of
 * integer to {@code Object}. They avoid auto-boxing
 * keys and values and their data structures
 * don't rely on an extra entry object for each mapping.
 */
public class SparseArrayCompat<E> implements Cloneable {
    /**
     * Marker stored in a value slot to flag a removed entry; lookups treat it as absent and gc()
     * compacts it away.
     */
    private static final Object DELETED = new Object();
    /**
     * True when DELETED markers may sit in the arrays, so indexes are stale until gc() runs.
     */
    private boolean mGarbage = false;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public SparseArrayCompat() {
        // The actual capacity is what ArrayHelpers.idealArraySize returns for 10.
        this(10);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so the clone gets its own arrays; the declared
        // CloneNotSupportedException never escapes because copy catches it.
        return copy();
    }

    /**
     * Creates a new SparseArray containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public SparseArrayCompat(int initialCapacity) {
        // Capacity zero shares the empty arrays, so the first insert always allocates.
        if (initialCapacity == 0) {
            mKeys = ArrayHelpers.EMPTY_INTS;
            mValues = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            // Capacity becomes idealArraySize's result for the requested count, which may differ
            // from the argument.
            initialCapacity = ArrayHelpers.idealArraySize(initialCapacity);
            mKeys = new int[initialCapacity];
            mValues = new Object[initialCapacity];
        }
        mSize = 0;
    }

    /**
     * Clones both arrays so the copy and the original can be changed independently; the values
     * themselves are shared.
     */
    public SparseArrayCompat<E> copy() {
        try {
            // super.clone copies mSize and mGarbage by value; replacing both arrays afterwards
            // keeps writes to one copy out of the other.
            SparseArrayCompat<E> clone = (SparseArrayCompat<E>)super.clone();
            clone.mKeys = mKeys.clone();
            clone.mValues = mValues.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse); // impossible
        }
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(int key) {
        // Cannot tell a missing key from a key mapped to null, since both return null.
        return getOrDefault(key, null);
    }

    public E getOrDefault(int key, E valueIfKeyNotFound) {
        // Keys stay sorted in [0, mSize), which binary search relies on; a miss returns the
        // insertion point complemented.
        int i = ArrayHelpers.binarySearch(mKeys, mSize, key);

        // With keys {3, 7, 9}, key 7 is found at index 1 and its value returned. Key 5 gives -2,
        // the complement of insertion point 1, so the default is returned.
        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) mValues[i];
        }
    }

    /**
     * Removes all key-value mappings from this SparseArray.
     */
    public void clear() {
        // Only slots below mSize are nulled; the arrays keep their capacity.
        int n = mSize;
        Object[] values = mValues;

        // Keys are left in place, since slots from mSize up are never read.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        mSize = 0;
        // No markers remain, so gc has nothing to do until new ones appear.
        mGarbage = false;
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void append(int key, E value) {
        // A key not above the last key falls back to put() so the keys stay sorted.
        if (mSize != 0 && key <= mKeys[mSize - 1]) {
            put(key, value);
            return;
        }

        // Compacting first may free a slot and avoid growing the arrays.
        if (mGarbage && mSize >= mKeys.length) {
            gc();
        }

        int pos = mSize;
        if (pos >= mKeys.length) {
            // Example: full arrays of 10 with pos 10 ask idealArraySize for room for 11 entries.
            int n = ArrayHelpers.idealArraySize(pos + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            // The whole old arrays are copied, so entries keep their positions and slots past
            // mSize stay unread.
            System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
            System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

            mKeys = nkeys;
            mValues = nvalues;
        }

        // Writing at mSize keeps the order, because the check above proved that key is larger than
        // every stored key.
        mKeys[pos] = key;
        mValues[pos] = value;
        mSize = pos + 1;
    }

    /**
     * Slides live entries left over DELETED slots in one pass, keeping key order, and nulls the
     * vacated values.
     */
    private void gc() {
        // Example: keys {1, 4, 6} with values {A, DELETED, C}: 1 stays at 0, 4 is dropped, 6 moves
        // to index 1 with its old value slot nulled, and mSize becomes 2.
        int n = mSize;
        int o = 0;
        int[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                // While no marker has been seen, i equals o and nothing is copied.
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(int key, E value) {
        int i = ArrayHelpers.binarySearch(mKeys, mSize, key);

        if (i >= 0) {
            // A hit overwrites in place even when the slot holds DELETED, which brings the key
            // back.
            mValues[i] = value;
        } else {
            // Complementing the miss gives the insertion point, for example -3 becomes 2.
            i = ~i;

            // A DELETED slot at the insertion point is reused, since the neighbouring keys already
            // bracket this key.
            if (i < mSize && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }

            // Compaction runs only when the arrays are full, so markers otherwise stay until a
            // size- or index-based read.
            if (mGarbage && mSize >= mKeys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ArrayHelpers.binarySearch(mKeys, mSize, key);
            }

            if (mSize >= mKeys.length) {
                int n = ArrayHelpers.idealArraySize(mSize + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }

            // Shifts the tail right by one to open slot i; when i equals mSize nothing moves.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }

            // Example: keys {2, 5, 8} and put(6): the search misses with -3, i becomes 2, 8 shifts
            // to index 3, 6 takes index 2, and mSize becomes 4.
            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     */
    public int size() {
        // Compacts first so the count leaves out DELETED entries.
        if (mGarbage) {
            gc();
        }

        return mSize;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     */
    public int keyAt(int index) {
        // Compacts first so index maps to a live entry.
        if (mGarbage) {
            gc();
        }

        return mKeys[index];
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     */
    public E valueAt(int index) {
        if (mGarbage) {
            gc();
        }

        // Unchecked cast; values enter only through put and append, which take E.
        return (E)mValues[index];
    }

    /**
     * Returns an index for which {@link #valueAt} would return the
     * specified key, or a negative number if no keys map to the
     * specified value.
     * Beware that this is a linear search, unlike lookups by key,
     * and that multiple keys can map to the same value and this will
     * find only one of them.
     */
    public int indexOfValue(E value) {
        if (mGarbage) {
            gc();
        }

        for (int i = 0; i < mSize; i++) {
            // Compares by identity, not equals().
            if (mValues[i] == value) {
                // Returns the first match in key order, that is, the one with the smallest key.
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns a string representation of this array of the form
     * {key1=value1, key2=value2, ...}.
     */
    @Override
    public String toString() {
        // size() compacts first, so mSize is exact for the loop, and keyAt and valueAt do no
        // further compaction.
        if (size() <= 0) {
            return "{}";
        }

        // Starts with about 28 chars per entry to limit regrowth.
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');

        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');

            E value = valueAt(i);

            // Guards against endless recursion when the array holds itself.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }

    /**
     * mValues[i] belongs to mKeys[i]; slots from mSize up are spare capacity.
     */
    private int[] mKeys;
    private Object[] mValues;
    /**
     * Counts used slots, markers included until gc runs; size() reports it only after compacting.
     */
    private int mSize;
}
