/*
 * Passes iteration and size straight to the delegate without copying, so later changes to the
 * collection show through; AbstractSet builds contains, equals and hashCode on that iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only Set view of a collection whose elements are already distinct, such as the keys
 * HashBucketMap collects.
 */
class CollectionSet extends AbstractSet {
  private final Collection delegate;

  CollectionSet(Collection delegate) {
    this.delegate = delegate;
  }

  public Iterator iterator() {
    return delegate.iterator();
  }

  public int size() {
    return delegate.size();
  }
}
