/*
 * Comparison callback for the ArrayHashes searches, where a positive result means o1 sorts after
 * o2.
 */
package unnamed;

public interface Ordering {
  int compare(final Object o1, final Object o2);
}
