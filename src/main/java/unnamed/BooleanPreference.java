/*
 * Wraps one key of a PreferencesStore as a typed boolean with get, set and delete. Every call goes
 * straight to the store, so no value is cached here.
 */
package unnamed;

/**
 * One boolean value under a fixed key of a PreferencesStore; get() gives the default while the key is
 * unset.
 */
public class BooleanPreference {

    private final PreferencesStore store;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(PreferencesStore store, String key) {
        this(store, key, false);
    }

    public BooleanPreference(PreferencesStore store, String key, boolean defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return getOrDefault(defaultValue);
    }

    public boolean getOrDefault(boolean fallback) {
        // contains is checked first, so an unset key yields the caller's fallback instead of the
        // false passed to getBoolean, while a stored false still reads as false.
        return store.contains(key) ? store.getBoolean(key, false) : fallback;
    }

    public void set(boolean value) {
        store.putBoolean(key, value);
    }

    public void delete() {
        store.remove(key);
    }

    public void remove() {
        delete();
    }
}
