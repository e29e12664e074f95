/*
 * Shared base for the preference classes. It holds the regular and encrypted stores, builds dotted
 * keys and moves single values from the regular store into the encrypted one.
 */
package unnamed;

class BasePreferences {

    protected PreferencesStore regularPrefs;
    protected PreferencesStore encryptedPrefs;

    BasePreferences(final PreferencesStore regularPrefs, final PreferencesStore encryptedPrefs) {
        super();
        this.regularPrefs = regularPrefs;
        this.encryptedPrefs = encryptedPrefs;
    }

    /**
     * Appends each parameter after a dot: buildKey(".a", "x", 3) gives .a.x.3. A null array adds
     * nothing, and a null element throws NullPointerException.
     */
    protected String buildKey(final String key, final Object... params) {
        StringBuilder keyBuilder = new StringBuilder();
        if (params != null) {
            for (Object param : params) {
                keyBuilder.append(".").append(param.toString());
            }
        }
        return key + keyBuilder.toString();
    }

    protected void migrateString(final String key) {
        String prefKey = buildKey(key);
        String tempString = regularPrefs.getString(prefKey, "");

        // An empty string counts as absent and is not moved.
        if (!tempString.equals("")) {
            encryptedPrefs.putString(prefKey, tempString);
            regularPrefs.remove(prefKey);
        }
    }

    protected void migrateInt(final String key) {
        String prefKey = buildKey(key);
        int tempInt = regularPrefs.getInt(prefKey, 0);

        // Zero counts as absent, so a stored 0 stays in the regular store.
        if (tempInt != 0) {
            encryptedPrefs.putInt(prefKey, tempInt);
            regularPrefs.remove(prefKey);
        }
    }
}
