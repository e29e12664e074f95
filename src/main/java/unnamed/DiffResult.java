/*
 * A plain holder with no logic: the two public final lists are filled by whoever builds the diff.
 */
package unnamed;

/**
 * One step of a list diff: the positions it touches and the items that go with them, in the same
 * order.
 */
public class DiffResult {
    public final ArrayFilterList positions = new ArrayFilterList();
    public final ArrayFilterList items = new ArrayFilterList();
}
