/*
 * Maps keys to ordered lists of StringResolvers. resolve asks each resolver registered under a
 * key, in registration order, and returns the first non-null answer; it returns null when none
 * answers or the key is unknown.
 */
package unnamed;

import java.util.Hashtable;

public class ResolverRegistry {
    private final Hashtable resolversByKey = new Hashtable();

    public void register(Object key, StringResolver res) {
        // Registering the same resolver twice keeps both entries, and Hashtable rejects a null
        // key.
        if (resolversByKey.containsKey(key)) {
            ArrayFilterList filterList =
                    (ArrayFilterList) resolversByKey.get(key);
            filterList.add(res);
        } else {
            ArrayFilterList filterList = new ArrayFilterList();
            filterList.add(res);
            resolversByKey.put(key, filterList);
        }
    }

    public String resolve(Object key, String value) {
        if (!resolversByKey.containsKey(key)) {
            return null;
        }
        ArrayFilterList filterList =
                (ArrayFilterList) resolversByKey.get(key);
        for (int i = 0; i < filterList.size(); i++) {
            StringResolver stringResolver = (StringResolver) filterList.get(i);
            String resolve = stringResolver.resolve(value);
            if (resolve != null) {
                return resolve;
            }
        }
        return null;
    }
}
