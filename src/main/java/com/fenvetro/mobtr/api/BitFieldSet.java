/*
 * Keeps a set of MapField values as the bits of one long, where bit i means the field with index i
 * is present and count holds how many bits are set. The Set methods funnel into addField,
 * removeField and containsField, and iteration goes through BitFieldSetIterator, which scans the
 * bits upward from index 1. writeTo sends count and then each present field in index order.
 * readFrom reads count back first and then replays that many fields through addField, which
 * rebuilds both bits and count.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A fixed set of fields of {@link MapField} enumeration.
 */
public final class BitFieldSet extends TransferObject implements Diffable, Set {
  /**
   * Shared empty instance, made read-only by the static block; every mutator calls ensureWritable
   * before it touches bits or count.
   */
  public static final BitFieldSet EMPTY = new BitFieldSet();
  static { EMPTY.makeReadOnly(); }

  // === Fields ===
  transient long bits;
  /**
   * Must always equal the number of set bits; writeEntries recounts them and throws InternalError
   * on a mismatch.
   */
  int count; // set size

  // === Methods ===

  public void clear() {
    ensureWritable();
    bits = 0;
    count = 0;
  }

  public int size() {
    return count;
  }

  public boolean isEmpty() {
    return count == 0;
  }

  public boolean containsField(MapField f) {
    return hasBit(f.getIndex());
  }

  public boolean contains(Object o) {
    return o instanceof MapField && containsField((MapField) o);
  }

  public boolean addField(MapField f) {
    ensureWritable();
    int index = f.getIndex();
    // Index 0 is never stored, so adding that field returns false and leaves the set unchanged.
    if (index == 0)
      return false;
    // Example: index 3 gives mask 8. The first add sets the bit, raises count from 0 to 1 and
    // returns true; a second add finds the bit set and returns false with count unchanged.
    long mask = 1L << index;
    boolean added = (bits & mask) == 0;
    bits |= mask;
    if (added) count++;
    return added;
  }

  public boolean add(Object o) {
    return addField((MapField) o);
  }

  public boolean removeField(MapField f) {
    ensureWritable();
    long mask = 1L << f.getIndex();
    boolean present = (bits & mask) != 0;
    bits &= ~mask;
    if (present) count--;
    return present;
  }

  public boolean remove(Object o) {
    return o instanceof MapField && removeField((MapField) o);
  }

  public Iterator iterator() {
    return new BitFieldSetIterator(this);
  }

  public boolean addAll(Collection c) {
    boolean modified = false;
    for (Iterator i = c.iterator(); i.hasNext();)
      modified |= add(i.next());
    return modified;
  }

  public boolean containsAll(Collection c) {
    boolean result = true;
    for (Iterator i = c.iterator(); result && i.hasNext();)
      result = contains(i.next());
    return result;
  }

  public boolean removeAll(Collection c) {
    boolean modified = false;
    // Walks whichever side is smaller: if this set is larger than c it removes each element of c,
    // otherwise it walks its own elements and drops those that c contains through the iterator.
    if (size() > c.size()) {
      for (Iterator i = c.iterator(); i.hasNext();)
        modified |= remove(i.next());
    } else {
      for (Iterator i = iterator(); i.hasNext();)
        if (c.contains(i.next())) {
          i.remove();
          modified = true;
        }
    }
    return modified;
  }

  public boolean retainAll(Collection c) {
    boolean modified = false;
    for (Iterator i = iterator(); i.hasNext();)
      if (!c.contains(i.next())) {
        i.remove();
        modified = true;
      }
    return modified;
  }

  public Object[] toArray() {
    Object a[] = new Object[size()];
    int index = 0;
    for (Iterator i = iterator(); i.hasNext();)
      a[index++] = i.next();
    return a;
  }

  public Object[] toArray(Object[] a) {
    int size = size();
    if (a.length < size)
      a = (Object[]) Array.newInstance(a.getClass().getComponentType(), size);
    int index = 0;
    // The loop is bounded by size rather than hasNext, because exactly size elements are present.
    for (Iterator i = iterator(); index < size; index++)
      a[index] = i.next();
    // Marks the end with null when the caller's array is longer, as the Collection.toArray
    // contract asks.
    if (a.length > size)
      a[size] = null;
    return a;
  }

  public int hashCode() {
    int result = 0;
    // Sums the indices of the present fields, so {1, 3} hashes to 4 whatever order the elements
    // came in.
    for (int index = 1, n = MapField.count(); index <= n; index++)
      if (hasBit(index))
        result += index;
    return result;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    // Two BitFieldSets compare their bits directly; for other sets, equal size plus containsAll
    // decides.
    if (o instanceof BitFieldSet)
      return ((BitFieldSet) o).bits == bits;
    if (!(o instanceof Set))
      return false;
    Set s = (Set) o;
    if (s.size() != size())
      return false;
    // A foreign set whose elements cannot be checked throws ClassCastException or
    // NullPointerException, and either one counts as not equal.
    try {
      return containsAll(s);
    } catch (ClassCastException unused) {
      return false;
    } catch (NullPointerException unused) {
      return false;
    }
  }

  public String toString() {
    StringBuffer ds = new StringBuffer();
    ds.append("[");
    boolean first = true;
    int index = 1;
    for (int n = MapField.count(); index <= n; index++)
      if (hasBit(index)) {
        if (first) {
          first = false;
        } else {
          ds.append(", ");
        }
        ds.append(MapField.of(index).getName());
      }
    ds.append(']');
    return ds.toString();
  }

  boolean hasBit(int index) {
    return (bits & (1L << index)) != 0;
  }

  // === Serialization Methods ===

  private void writeEntries(DataWriter writer) throws IOException {
    int size = 0;
    int index = 1;
    for (int n = MapField.count(); index <= n; index++)
      if (hasBit(index)) {
        writer.writeObject(MapField.of(index));
        size++;
      }
    if (size != count)
      throw new InternalError("Set state is broken: size=" + count + ", set=" + this);
  }

  private void readEntries(DataReader reader) throws IOException {
    // readFrom has already stored the serialized size in count; it is zeroed here so that each
    // addField call counts back up to it.
    int size = count;
    count = 0;
    int index = 0;
    for (; index < size; index++)
      addField((MapField) ((MapField) reader.readObject()).resolve()); // resolve the field
  }

  public void readFrom(DataReader reader) throws IOException {
    super.readFrom(reader);
    count = reader.readInt();
    readEntries(reader);
  }

  public void writeTo(DataWriter writer) throws IOException {
    super.writeTo(writer);
    writer.writeInt(count);
    writeEntries(writer);
  }

  /**
   * Copies the flags plus the raw bits and count, so the copy matches without re-adding each
   * field; createCopy applies it to a fresh instance.
   */
  protected void copyTo(BitFieldSet target) {
    super.copyFlagsTo(target);
    BitFieldSet copy = (BitFieldSet) target;
    copy.bits = bits;
    copy.count = count;
  }

  protected Object createCopy() {
    BitFieldSet copy = new BitFieldSet();
    copyTo(copy);
    return copy;
  }
}
