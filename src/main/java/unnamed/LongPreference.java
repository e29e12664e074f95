/*
 * Wraps one key of a PreferencesStore as a typed long with get, set and delete; remove is an alias
 * of delete.
 */
package unnamed;

/**
 * One long value under a fixed key of a PreferencesStore; get() gives the default while the key is
 * unset.
 */
public class LongPreference {

    private final PreferencesStore store;
    private final String key;
    private final long defaultValue;

    public LongPreference(PreferencesStore store, String key) {
        this(store, key, 0L);
    }

    public LongPreference(PreferencesStore store, String key, long defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return getOrDefault(defaultValue);
    }

    public long getOrDefault(long fallback) {
        // contains is checked first because getLong is given 0 as its default. With a default of
        // 5, an unset key gives 5, yet after set(0) it gives 0.
        return store.contains(key) ? store.getLong(key, 0L) : fallback;
    }

    public void set(long value) {
        store.putLong(key, value);
    }

    public void delete() {
        store.remove(key);
    }

    public void remove() {
        delete();
    }
}
