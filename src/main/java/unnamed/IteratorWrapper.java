/*
 * Passes hasNext and next through to another iterator but refuses remove with a RuntimeException,
 * so the underlying collection cannot be changed through it.
 */
package unnamed;

import java.util.Iterator;

public class IteratorWrapper implements Iterator {

  final Iterator delegate;

  public IteratorWrapper(final Iterator delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public Object next() {
    return delegate.next();
  }

  @Override
  public void remove() {
    throw new RuntimeException("Not supported operation");
  }
}
