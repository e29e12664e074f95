/*
 * Typed key-value store: each supported type has a getter that takes a fallback value and a
 * matching put, while contains and remove take only a key.
 */
package unnamed;

/**
 * Key-value storage behind the typed preferences; BasePreferences holds a regular and an
 * encrypted one.
 */
public interface PreferencesStore {

    boolean contains(String key);

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    void remove(String key);
}
