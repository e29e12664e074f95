/*
 * Index-based reads plus an append whose boolean result comes from the implementation; EMPTY is
 * one shared instance over ArrayHashes.EMPTY.
 */
package unnamed;

/**
 * Minimal list of elements: size, indexed read access and appending.
 */
public interface ElementSequence {
  int size();

  Object elementAt(int index);

  boolean appendElement(final Object obj);

  /**
   * viewOfAll returns ArrayView.EMPTY for a zero-length array, so this is the same object.
   */
  ElementSequence EMPTY = ArrayView.viewOfAll(ArrayHashes.EMPTY);
}
