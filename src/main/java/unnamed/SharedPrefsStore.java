/*
 * Adapts SharedPreferences to PreferencesStore. Reads pass straight through with their defaults,
 * while every put and remove opens its own editor and applies it.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * PreferencesStore over one SharedPreferences file; every write is applied at once.
 */
public class SharedPrefsStore implements PreferencesStore {

    private final SharedPreferences prefs;

    public SharedPrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // The default comes back only for a missing key; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return prefs.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following read sees the new value; several puts make several separate edits.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
