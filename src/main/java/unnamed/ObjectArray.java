/*
 * Growable array of objects, the storage behind ArrayFilterList and a mutable ElementSequence.
 * Elements occupy elementData[0..size), and each removal shifts later ones left and nulls the
 * freed slot so the array keeps no stale reference. The array grows by about half when full, and
 * takeSnapshot hands the current array to an ArrayView and starts a new one, so a list can be
 * filled, snapshotted and refilled without copying.
 */
package unnamed;

public class ObjectArray implements ElementSequence {

  /**
   * Protected so that ArrayFilterList.clone can set both fields directly.
   */
  protected int size;
  /**
   * Capacity may exceed size; slots from size upward are null.
   */
  protected transient Object[] elementData;

  public ObjectArray(final int iniLength) {
    if (iniLength < 0) {
      throw new IllegalArgumentException("Illegal Capacity: " + iniLength);
    }
    this.elementData = new Object[iniLength];
  }

  public ObjectArray() {
    // Default capacity of 10 slots.
    this.elementData = new Object[10];
  }

  public void ensureCapacity(int minCapacity) {
    Object[] oldData = elementData;
    int oldCapacity = oldData.length;
    if (minCapacity > oldCapacity) {
      // Grows to one and a half times plus one, or to minCapacity if larger: from 10, adding the
      // eleventh element gives 16, while ensureCapacity(40) gives 40.
      int newCapacity = (oldCapacity * 3) / 2 + 1;
      if (newCapacity < minCapacity) {
        newCapacity = minCapacity;
      }
      elementData = ArrayHashes.copyOf(elementData, newCapacity);
    }
  }

  public int size() {
    return this.size;
  }

  public boolean isEmpty() {
    return this.size == 0;
  }

  public boolean contains(final Object o) {
    return this.indexOf(o) >= 0;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so an ObjectArray never equals an ArrayFilterList with the
    // same contents.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final ObjectArray that = (ObjectArray) o;
    if (this.size != that.size) {
      return false;
    }
    for (int i = 0; i < this.size; ++i) {
      final Object a0 = this.elementData[i];
      final Object a1 = that.elementData[i];
      // Identical references, including two nulls, match without calling equals.
      if (a0 != a1) {
        if (a0 == null || a1 == null) {
          return false;
        }
        if (!this.elementData[i].equals(that.elementData[i])) {
          return false;
        }
      }
    }
    return true;
  }

  public int hashCode() {
    int hc = 0;
    if (elementData != null) {
      for (int i = 0; i < this.size; ++i) {
        final Object e = this.elementData[i];
        hc = hc * 31 + (e == null ? 0 : e.hashCode());
      }
    }
    // Size is mixed in last: an empty list hashes to 0, and [null] to 0*31+1 = 1.
    return hc * 31 + this.size;
  }

  /**
   * Null is found by identity, other values with elem.equals, so equals runs on the argument, not
   * on the stored element.
   */
  public int indexOf(final Object elem) {
    if (elem == null) {
      for (int i = 0; i < this.size; ++i) {
        if (this.elementData[i] == null) {
          return i;
        }
      }
    } else {
      for (int i = 0; i < this.size; ++i) {
        if (elem.equals(this.elementData[i])) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Same matching rules as indexOf, scanning from the end.
   */
  public int lastIndexOf(final Object elem) {
    if (elem == null) {
      for (int i = this.size - 1; i >= 0; --i) {
        if (this.elementData[i] == null) {
          return i;
        }
      }
    } else {
      for (int i = this.size - 1; i >= 0; --i) {
        if (elem.equals(this.elementData[i])) {
          return i;
        }
      }
    }
    return -1;
  }

  public Object[] toArray() {
    // Returns a copy of exactly size elements, or the shared ArrayHashes.EMPTY when empty.
    return ArrayHashes.copyOf(elementData, size);
  }

  public Object[] toArray(final Object[] a) {
    throw new UnsupportedOperationException();
  }

  /**
   * Hands the current array to the view without copying, then starts a fresh array of the same
   * capacity. Later writes therefore never reach the snapshot. When empty, the shared EMPTY is
   * returned.
   */
  public ElementSequence takeSnapshot() {
    ElementSequence data = ArrayView.viewOf(elementData, size);
    elementData = new Object[elementData.length];
    size = 0;
    return data;
  }

  public Object get(final int index) {
    this.checkIndex(index);
    return this.elementData[index];
  }

  public Object set(final int index, final Object element) {
    this.checkIndex(index);
    final Object oldValue = this.elementData[index];
    this.elementData[index] = element;
    return oldValue;
  }

  public boolean add(final Object e) {
    // Grows first so the write at index size fits.
    this.ensureCapacity(this.size + 1);
    this.elementData[this.size++] = e;
    return true;
  }

  public void add(final int index, final Object element) {
    if (index > this.size || index < 0) {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
    }

    this.ensureCapacity(this.size + 1);
    // Moves elements index..size-1 one slot right, e.g. inserting at 1 into [a, b, c] moves b and
    // c, then writes at 1; an index equal to size appends.
    System.arraycopy(
        this.elementData,
        index,
        this.elementData,
        index + 1,
        this.size - index);
    this.elementData[index] = element;
    ++this.size;
  }

  public Object remove(final int index) {
    this.checkIndex(index);
    final Object oldValue = this.elementData[index];
    // Number of elements after index, 0 when removing the last one.
    final int numMoved = this.size - index - 1;
    if (numMoved > 0) {
      System.arraycopy(this.elementData, index + 1, this.elementData, index, numMoved);
    }

    // Clears the vacated last slot so the removed object is no longer referenced.
    this.elementData[--this.size] = null;
    return oldValue;
  }

  public boolean remove(final Object o) {
    if (o == null) {
      for (int index = 0; index < this.size; ++index) {
        if (this.elementData[index] == null) {
          this.fastRemove(index);
          return true;
        }
      }
    } else {
      for (int index = 0; index < this.size; ++index) {
        if (o.equals(this.elementData[index])) {
          this.fastRemove(index);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Same shift as remove(int) without the bounds check, used where the index comes from a search
   * below size.
   */
  private void fastRemove(final int index) {
    final int numMoved = this.size - index - 1;
    if (numMoved > 0) {
      System.arraycopy(this.elementData, index + 1, this.elementData, index, numMoved);
    }
    this.elementData[--this.size] = null;
  }

  public void clear() {
    // Nulls only the used slots; capacity stays.
    for (int i = 0; i < size; i++) {
      this.elementData[i] = null;
    }
    this.size = 0;
  }

  public String toString() {
    final StringBuffer b = new StringBuffer();
    b.append('[');
    // The separator is empty before the first element, giving e.g. "[a, null, b]".
    String emch = "";
    for (int n = 0; n < this.size; ++n) {
      b.append(emch);
      b.append(this.elementData[n]);
      emch = ", ";
    }
    b.append(']');
    return b.toString();
  }

  // ElementSequence methods
  public Object elementAt(int index) {
    // ElementSequence access maps onto get and add, with the same bounds check.
    return get(index);
  }

  public boolean appendElement(Object obj) {
    return add(obj);
  }

  private void checkIndex(final int index) {
    // Rejects indexes at or past size even when capacity would hold them, since those slots are
    // unused.
    if (index >= this.size) {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
    }
  }
}
