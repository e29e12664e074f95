package unnamed;

import static org.junit.Assert.assertEquals;

import com.fenvetro.dxmarket.client.util.ApplicationLanguage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The language settings write a LanguageOption code; the preference keeps the ApplicationLanguage
 * id that the rest of the app reads.
 */
public class DisplayPreferencesTest {

    /** Ints only, which is all IntPreference uses. */
    private static class MemoryStore implements PreferencesStore {
        final Map<String, Object> values = new HashMap<>();
        public boolean contains(String key) { return values.containsKey(key); }
        public String getString(String key, String defaultValue) { throw new UnsupportedOperationException(); }
        public void putString(String key, String value) { throw new UnsupportedOperationException(); }
        public int getInt(String key, int defaultValue) { return values.containsKey(key) ? (Integer) values.get(key) : defaultValue; }
        public void putInt(String key, int value) { values.put(key, value); }
        public long getLong(String key, long defaultValue) { throw new UnsupportedOperationException(); }
        public void putLong(String key, long value) { throw new UnsupportedOperationException(); }
        public boolean getBoolean(String key, boolean defaultValue) { throw new UnsupportedOperationException(); }
        public void putBoolean(String key, boolean value) { throw new UnsupportedOperationException(); }
        public void remove(String key) { values.remove(key); }
    }

    private final MemoryStore store = new MemoryStore();
    private final IntPreference language = new IntPreference(store, "language", ApplicationLanguage.TURKISH.getId());
    private final DisplayPreferences preferences = new DisplayPreferences(language, new IntPreference(store, "theme"));

    @Test
    public void languageCodeIsStoredAsTheApplicationLanguageId() {
        preferences.setLanguage("en");
        assertEquals(ApplicationLanguage.ENGLISH.getId(), language.get());
        assertEquals("en", preferences.getLanguageCode());

        preferences.setLanguageCode("tr");
        assertEquals(ApplicationLanguage.TURKISH.getId(), language.get());
        assertEquals("tr", preferences.getLanguage());
    }

    @Test
    public void systemLanguageClearsTheChoice() {
        preferences.setLanguageCode("en");
        preferences.setLanguageCode("");
        assertEquals(false, store.contains("language"));
        assertEquals("tr", preferences.getLanguageCode());
    }
}
