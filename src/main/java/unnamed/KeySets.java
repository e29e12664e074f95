/*
 * Presents a Collection through the Set interface by wrapping it in a CollectionSet.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public class KeySets {
  public static Set asSet(final Collection delegate) {
    return new CollectionSet(delegate);
  }
}
