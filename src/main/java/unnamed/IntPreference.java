/*
 * Wraps one key of a PreferencesStore with typed int access. get and getValue both fall back to
 * the constructor default (0 unless given), and delete and remove make the same call.
 */
package unnamed;

/**
 * One int value under a fixed key of a PreferencesStore; get() gives the default while the key is
 * unset.
 */
public class IntPreference {

    private final PreferencesStore store;
    private final String key;
    private final int defaultValue;

    public IntPreference(PreferencesStore store, String key) {
        this(store, key, 0);
    }

    public IntPreference(PreferencesStore store, String key, int defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public int get() {
        return getOrDefault(defaultValue);
    }

    public int getValue() {
        return get();
    }

    public int getOrDefault(int fallback) {
        // contains is checked first so that a stored 0 and an unset key differ: a stored 0 returns
        // 0, while an unset key returns the fallback.
        return store.contains(key) ? store.getInt(key, 0) : fallback;
    }

    public void set(int value) {
        store.putInt(key, value);
    }

    public void delete() {
        store.remove(key);
    }

    public void remove() {
        delete();
    }
}
