/*
 * Forward iterator over an ArrayFilterList that supports remove; cursor is the index of the next
 * element and lastRet the index last returned, -1 until next runs or after a remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ListItr implements Iterator {

  int cursor = 0;
  int lastRet = -1;
  private final ArrayFilterList objectArray;

  public ListItr(final ArrayFilterList objectArray) {
    super();
    this.objectArray = objectArray;
  }

  @Override
  public boolean hasNext() {
    return cursor != objectArray.size();
  }

  @Override
  public Object next() {
    try {
      final Object next = objectArray.get(cursor);
      lastRet = cursor++;
      return next;
    } catch (final IndexOutOfBoundsException e) {
      // Stepping past the end surfaces as NoSuchElementException, as Iterator requires.
      throw new NoSuchElementException();
    }
  }

  @Override
  public void remove() {
    if (lastRet == -1) {
      throw new IllegalStateException();
    }

    try {
      objectArray.remove(lastRet);
      // Later elements shifted left, so the cursor follows: from [a, b, c], next returns a (cursor
      // 1), remove leaves [b, c] with cursor 0, and next returns b.
      if (lastRet < cursor) {
        cursor--;
      }
      // Blocks a second remove until next is called again.
      lastRet = -1;
    } catch (IndexOutOfBoundsException ex) {
      throw new RuntimeException(ex.toString());
    }
  }
}
