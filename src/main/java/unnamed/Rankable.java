/*
 * Lets an object compare itself with another; RankComparator returns this result as its ordering.
 */
package unnamed;

public interface Rankable {
  int rank(final Object r2);
}
