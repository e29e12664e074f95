/*
 * Adds the java.util.List bulk operations and cloning to the growable array in ObjectArray. Bulk
 * removals walk the list with ListItr and delete through its remove, which shifts later elements
 * left. Inserts go one element at a time through ObjectArray.add(int, Object). List iterators and
 * sub lists are refused with a RuntimeException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ArrayFilterList extends ObjectArray implements Cloneable, List {

  public ArrayFilterList(final int initialCapacity) {
    super(initialCapacity);
  }

  public ArrayFilterList() {
  }

  /**
   * Sizes the array to the collection, then appends in the collection's iteration order.
   */
  public ArrayFilterList(final Collection collection) {
    this(collection.size());
    addAll(collection);
  }

  @Override
  public boolean containsAll(final Collection arg0) {
    boolean result = true;
    // Stops at the first element not found; an empty argument gives true.
    for (final Iterator it = arg0.iterator(); result && it.hasNext(); ) {
      if (!contains(it.next())) {
        result = false;
      }
    }
    return result;
  }

  @Override
  public boolean removeAll(final Collection arg0) {
    boolean result = false;
    // Removing through the iterator keeps its cursor aligned with the shifted array; retainAll
    // below relies on the same rule.
    for (final Iterator iterator = this.iterator(); iterator.hasNext(); ) {
      if (arg0.contains(iterator.next())) {
        iterator.remove();
        result = true;
      }
    }
    return result;
  }

  @Override
  public Object clone() {
    Object arrayFilterList = null;
    try {
      // Built with the default constructor, then given a full-capacity copy of the array; the copy
      // is shallow, so both lists share the element objects.
      arrayFilterList = new ArrayFilterList();
      ((ArrayFilterList) arrayFilterList).size = size;

      ((ArrayFilterList) arrayFilterList).elementData = new Object[elementData.length];
      if (elementData.length > 0) {
        System.arraycopy(elementData, 0, ((ArrayFilterList) arrayFilterList).elementData, 0,
            elementData.length);
      }
    } catch (final Exception exc) {
      throw new InternalError(("This cannot happen: " + exc));
    }
    return arrayFilterList;
  }

  @Override
  public boolean retainAll(final Collection arg0) {
    boolean result = false;
    for (final Iterator iterator = iterator(); iterator.hasNext(); ) {
      final Object o = iterator.next();
      if (!arg0.contains(o)) {
        iterator.remove();
        result = true;
      }
    }
    return result;
  }

  @Override
  public boolean addAll(final Collection arg0) {
    return addAll(size, arg0);
  }

  @Override
  public boolean addAll(int index, final Collection arg1) {
    if ((index > size) || (index < 0)) {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
    }

    for (final Iterator iter = arg1.iterator(); iter.hasNext(); ) {
      Object item = iter.next();
      add(index, item);
      ++index;
    }

    return true;
  }

  @Override
  public ListIterator listIterator() {
    throw new RuntimeException("subList() is not supported");
  }

  @Override
  public ListIterator listIterator(final int i) {
    throw new RuntimeException("subList(int) is not supported");
  }

  @Override
  public List subList(final int start, final int end) {
    throw new RuntimeException("subList(int,int) is not supported");
  }

  @Override
  public Iterator iterator() {
    return new ListItr(this);
  }
}
