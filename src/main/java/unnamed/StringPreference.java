/*
 * Wraps one key of a PreferencesStore with get, set and delete calls; whether the key is present,
 * not what it holds, decides between the stored value and a fallback.
 */
package unnamed;

/**
 * One string value under a fixed key of a PreferencesStore; get() gives the default while the key is
 * unset.
 */
public class StringPreference {

    private final PreferencesStore store;
    private final String key;
    private final String defaultValue;

    public StringPreference(PreferencesStore store, String key) {
        this(store, key, null);
    }

    public StringPreference(PreferencesStore store, String key, String defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return getOrDefault(defaultValue);
    }

    public String getOrDefault(String fallback) {
        // Once the key exists, the stored value wins over any fallback; for an unset key with
        // default "a", getOrDefault("b") gives "b".
        return store.contains(key) ? store.getString(key, null) : fallback;
    }

    public void set(String value) {
        store.putString(key, value);
    }

    public void delete() {
        store.remove(key);
    }

    public void remove() {
        delete();
    }
}
