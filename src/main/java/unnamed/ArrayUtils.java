/*
 * Shared helpers for the sparse map: empty arrays, capacity rounding, null-tolerant equality, and
 * binary search over the used prefix of a sorted primitive array.
 */
package unnamed;

class ArrayUtils {
    static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Rounds an element count up through idealMemorySize on its byte size. For need 10 that is 40
     * bytes, which rounds to 52, giving 13 ints.
     */
    public static int idealIntArraySize(int need) {
        return idealMemorySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealMemorySize(need * 8) / 8;
    }

    public static boolean objectsEqual(Object oldObj, Object newObj) {
        return oldObj == newObj || (oldObj != null && oldObj.equals(newObj));
    }

    /**
     * Searches only the first size elements, which must be sorted ascending. A miss returns
     * ~insertion point, so searching [2,5,9] for 6 gives ~2, that is -3.
     */
    static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /**
     * Returns the smallest 2^shift - 12 that holds size, trying shift 4 upward. For 80 bytes it
     * skips 4, 20 and 52 and returns 116.
     */
    public static int idealMemorySize(int size) {
        int shift;
        int candidate_size;
        for (shift = 4; shift < 32; shift++) {
            candidate_size = (1 << shift) - 12;
            if (size <= candidate_size) {
                return candidate_size;
            }
        }
        return size;
    }
}
