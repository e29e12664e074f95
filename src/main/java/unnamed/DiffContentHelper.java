/*
 * Gives an item's string key and tells whether stored and server contents match.
 */
package unnamed;

public interface DiffContentHelper {
    String getKey(Object value);

    boolean contentsEqual(Object fromDataBase, Object fromServer);
}
