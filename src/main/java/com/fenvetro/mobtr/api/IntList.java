/*
 * A growable int list whose size counts the used slots of items. Diffs subtract or add item by
 * item with TransferObjects.subtractInt and addInt. writeTo stores the size and then a compact
 * form: the number of leading zeros, the first non-zero value, and then the difference between
 * each later item and the one before it. readFrom reads the size and decodes that form. This
 * class's private writeStamp and resetStamp do not override DiffableObject's private ones, so both
 * run: the superclass first resets the stamp, then this class reads the items.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * Supports {@link Diffable} behavior.
 */
public class IntList extends DiffableObject implements Diffable {
  // === Constructors ===
  private static final int NO_INTS[] = new int[0];
  /**
   * Shared read-only empty list, used as blank().
   */
  public static final IntList EMPTY = new IntList();

  static { EMPTY.makeReadOnly(); }

  public IntList() {
    items = new int[10];
  }

  public IntList(int capacity) {
    // Capacity 0 shares the empty NO_INTS array instead of allocating one.
    items = capacity == 0 ? NO_INTS : new int[capacity];
  }

  // === Fields ===
  private int size;
  private transient int items[];

  // === Methods ===

  public int getSize() {
    return size;
  }

  public boolean isEmpty() {
    return size == 0;
  }

  public void ensureCapacity(int minCapacity) {
    ensureWritable();
    if (items.length < minCapacity) {
      // The list grows by half, with 10 as the minimum, unless more is asked for: a full 10-slot
      // list that needs 11 gets 15 slots, and an empty array gets 10.
      int newCapacity = Math.max(10, items.length * 3 / 2);
      int newItems[] = new int[minCapacity < newCapacity ? newCapacity : minCapacity];
      // Only the first size items are live, so only those are copied.
      System.arraycopy(items, 0, newItems, 0, size);
      items = newItems;
    }
  }

  public boolean add(int n) {
    ensureCapacity(size + 1);
    items[size++] = n;
    return true;
  }

  public int get(int index) {
    if (index < 0 || index >= size)
      throw new IndexOutOfBoundsException();
    return items[index];
  }

  public double getDouble(int index) {
    return DecimalUtil.toDouble(get(index));
  }

  public Object clone() {
    IntList copy = (IntList) super.clone();
    // A zero-length array holds nothing, so the clone keeps sharing it; otherwise the copy gets
    // its own array.
    if (items.length > 0) {
      copy.items = new int[items.length];
      System.arraycopy(items, 0, copy.items, 0, items.length);
    }
    return copy;
  }

  public int hashCode() {
    int result = 0;
    for (int i = 0; i < size; i++)
      result = result * 13 + items[i];
    return result;
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IntList))
      return false;
    IntList l = (IntList) o;
    int count = l.size;
    if (count != size)
      return false;
    for (int i = 0; i < count; i++)
      if (items[i] != l.items[i])
        return false;
    return true;
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append('[');
    for (int i = 0, sep = 0; i < size; i++, sep = 1) {
      if (sep != 0) {
        buf.append(", ");
      }
      buf.append(items[i]);
    }
    buf.append(']');
    return buf.toString();
  }

  public boolean makeReadOnly() {
    return super.makeReadOnly();
  }

  protected void subtractFrom(DiffableObject other) {
    IntList list = (IntList) other;
    // Only the common prefix is combined; items past the shorter size stay as they are.
    int count = Math.min(size, list.size);
    for (int i = 0; i < count; i++)
      items[i] = TransferObjects.subtractInt(items[i], list.items[i]);
  }

  protected void addTo(DiffableObject other) {
    IntList list = (IntList) other;
    int count = Math.min(size, list.size);
    for (int i = 0; i < count; i++)
      items[i] = TransferObjects.addInt(items[i], list.items[i]);
  }

  public DiffableObject blank() {
    return EMPTY;
  }

  // === Serialization Methods ===

  // Leading zeros are skipped; the first non-zero value is written as is, the rest as deltas.
  private void writeStamp(DataWriter writer) throws IOException {
    // An empty list writes nothing after its size, matching resetStamp's early return.
    if (size == 0)
      return;
    int i = 0;
    while (i < size && items[i] == 0)
      i++;
    // If every item is zero, i equals size and nothing follows; example: [0, 0, 5, 7, 4] writes 2,
    // 5, 2, -3.
    writer.writeInt(i);
    if (i < size) {
      int previous = items[i];
      writer.writeInt(previous);
      i++;
      while (i < size) {
        int n = items[i] - previous;
        writer.writeInt(n);
        previous = items[i];
        i++;
      }
    }
  }

  private void resetStamp(DataReader reader) throws IOException {
    // size must already have been read by readFrom before this runs.
    if (size < 0)
      throw new IOException("broken data!");
    if (size == 0) {
      items = NO_INTS;
      return;
    }
    int index = reader.readInt();
    // An index equal to size means the list was all zeros, which the freshly allocated array
    // already holds.
    if (index < 0 || index > size)
      throw new IOException("broken data!");
    items = new int[size];
    if (index < size) {
      int previous = reader.readInt();
      items[index] = previous;
      index++;
      while (index < size) {
        // Each value is the previous item plus the stored difference, so 2, 5, 2, -3 decodes back
        // to [0, 0, 5, 7, 4].
        items[index] = previous + reader.readInt();
        previous = items[index];
        index++;
      }
    }
  }

  public void readFrom(DataReader reader) throws IOException {
    super.readFrom(reader);
    // size has to be read before resetStamp, which uses it both to size the array and to know how
    // many values follow.
    size = reader.readInt();
    resetStamp(reader);
  }

  public void writeTo(DataWriter writer) throws IOException {
    super.writeTo(writer);
    writer.writeInt(size);
    writeStamp(writer);
  }

  protected void copyTo(IntList target) {
    super.copyBase(target);
    IntList copy = (IntList) target;
    // The copy gets its own array, so diff operations on it do not reach this list.
    copy.items = items.clone();
    copy.size = size;
  }

  protected Object createCopy() {
    IntList copy = new IntList();
    copyTo(copy);
    return copy;
  }
}
