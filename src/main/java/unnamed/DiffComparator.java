/*
 * A Comparator that can also give an item's string key and compare stored and server contents.
 */
package unnamed;

import java.util.Comparator;

public interface DiffComparator extends Comparator {
    String getKey(Object value);

    boolean contentsEqual(Object fromDataBase, Object fromServer);
}
