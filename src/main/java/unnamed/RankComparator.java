/*
 * Ordering singleton that casts the first argument to Rankable and returns its rank against the
 * second, so the first argument must implement Rankable.
 */
package unnamed;

public class RankComparator implements Ordering {
  public static RankComparator INSTANCE = new RankComparator();

  private RankComparator() {
  }

  @Override
  public int compare(final Object record1, final Object record2) {
    final Rankable r1 = (Rankable) record1;
    return r1.rank(record2);
  }
}
