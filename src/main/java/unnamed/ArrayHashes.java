/*
 * Static array helpers for the list classes: copying an ElementSequence or an array, element-wise
 * prefix equality, hash codes built with the multiply-by-31 scheme, and a binary search over a
 * sorted range driven by an Ordering.
 */
package unnamed;

public class ArrayHashes {

  public static final Object[] EMPTY = new Object[0];

  /**
   * Copies the elements of the given list into a new array.
   *
   * @param records The list to copy
   * @return A new array with the list's elements, or null if the list is null
   */
  public static Object[] toArray(final ElementSequence records) {
    Object[] result = null;
    if (records != null) {
      int size = records.size();
      result = new Object[size];
      for (int i = 0; i < size; i++) {
        result[i] = records.elementAt(i);
      }
    }
    return result;
  }

  /**
   * The same array, or both null, counts as equal before any length check; otherwise an array
   * shorter than count is unequal, and count 0 with two non-null arrays is equal.
   */
  public static boolean prefixEquals(final Object[] data1, final Object[] data2, int count) {
    if (data1 == data2) {
      return true;
    }
    if ((data1 == null) || (data2 == null) || (data1.length < count) || (data2.length < count)) {
      return false;
    }
    for (int i = 0; i < count; ++i) {
      final Object a0 = data1[i];
      final Object a1 = data2[i];
      if ((a0 != null) ? a0.equals(a1) : (a1 == null)) {
      } else {
        return false;
      }
    }
    return true;
  }

  public static int arrayHash(final Object[] data) {
    if (data == null) {
      return 0;
    }
    // E.g. {null, "a"}: 1*31+0 = 31, then 31*31+97 = 1058.
    int hc = 1;
    for (int i = 0; i < data.length; i++) {
      final Object item = data[i];
      final int cc = (item == null) ? 0 : item.hashCode();
      hc = hc * 31 + cc;
    }
    return hc;
  }

  public static int longArrayHash(final long[] data) {
    if (data == null) {
      return 0;
    }
    int hc = 1;
    for (int i = 0; i < data.length; i++) {
      final long item = data[i];
      // Folds the high half into the low half, e.g. 1L<<32 gives (1<<32)|1, which truncates to 1.
      final int cc = (int) (item ^ (item >>> 32));
      hc = hc * 31 + cc;
    }
    return hc;
  }

  public static Object[] copyOf(Object[] original, int newLength) {
    if (newLength < 0) {
      throw new IllegalArgumentException();
    }
    // Zero length returns the shared EMPTY without reading original.
    if (newLength == 0) {
      return EMPTY;
    }
    final Object[] copy = new Object[newLength];
    int origLen = original.length;
    // A longer newLength pads with null, a shorter one truncates.
    int copyLen = Math.min(origLen, newLength);
    System.arraycopy(original, 0, copy, 0, copyLen);
    return copy;
  }

  /**
   * Returns the position just after the last element in first..last that compares less than or
   * equal to key, so an equal key inserts after existing equals. Example: [1,3,3,5], key 3, range
   * 0..3: m=1 moves f to 2, m=2 moves f to 3, m=3 moves l to 2, result 3.
   */
  public static int insertionIndex(final Object[] array, final Object key, final int first,
      final int last, Ordering c) {
    if (first > last) {
      return 0;
    }

    if (c.compare(array[first], key) > 0) {
      return 0;
    }

    if (c.compare(array[last], key) <= 0) {
      return last + 1;
    }

    int f = first;
    int l = last;

    while (f <= l) {
      // The unsigned shift keeps the midpoint non-negative even if f + l overflows.
      final int m = (f + l) >>> 1;
      final int cx = c.compare(array[m], key);

      if (cx <= 0) {
        f = m + 1;
      } else if (cx > 0) {
        l = m - 1;
      }
    }

    return f;
  }

  public static int indexOfSorted(final Object[] array, final Object key, final int first,
      final int last, Ordering c) {
    // Scans backward from the last element not ranked after key down to first, returning the
    // highest index whose element equals key, or -1 if none does.
    int idx = insertionIndex(array, key, first, last, c) - 1;
    while (idx >= first) {
      if (array[idx].equals(key)) {
        return idx;
      }
      idx--;
    }
    return -1;
  }
}
