/*
 * Walks the owner's bits from low index to MapField.count(), with index holding the next position
 * still to test. hasNext and next both skip clear bits, next returns the field at index and moves
 * past it, and remove drops the field just before index, which is the one last returned.
 */
package com.fenvetro.mobtr.api;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over the fields in the {@link BitFieldSet}.
 */
class BitFieldSetIterator implements Iterator {
  private BitFieldSet owner;
  private int index;

  public BitFieldSetIterator(BitFieldSet set) {
    owner = set;
  }

  public void remove() {
    // index points on the next element (not yet returned)
    if (index <= 1 || !owner.removeField(MapField.of(index - 1)))
      throw new IllegalStateException();
  }

  public boolean hasNext() {
    // index starts at 0, and since addField never sets bit 0, the first scan steps past it.
    boolean result = index <= MapField.count();
    while (result && (owner.bits & (1L << index)) == 0)
      result = ++index <= MapField.count();
    return result;
  }

  public Object next() {
    boolean result = index <= MapField.count();
    while (result && (owner.bits & (1L << index)) == 0)
      result = ++index <= MapField.count();
    if (!result)
      throw new NoSuchElementException();
    return MapField.of(index++);
  }
}
