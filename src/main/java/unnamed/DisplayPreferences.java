/*
 * Stores the theme id as is, and maps the language between LanguageOption codes and stored
 * ApplicationLanguage ids by matching enum constant names.
 */
package unnamed;

import com.fenvetro.dxmarket.client.util.ApplicationLanguage;
import com.fenvetro.dxmarket.client.util.LanguageOption;

/**
 * The language and theme the user picked, read and written through the appLanguage and appTheme
 * preferences. The language is handled by its LanguageOption code; the preference keeps the
 * ApplicationLanguage id of the same name.
 */
public class DisplayPreferences {

    private final IntPreference language;
    private final IntPreference theme;

    public DisplayPreferences(IntPreference language, IntPreference theme) {
        this.language = language;
        this.theme = theme;
    }

    public String getLanguageCode() {
        // The stored id goes to ApplicationLanguage, by name to LanguageOption, then to its code;
        // both enums need a constant of the same name or valueOf throws IllegalArgumentException.
        return LanguageOption.valueOf(ApplicationLanguage.fromId(language.get()).name()).getCode();
    }

    /**
     * SYSTEM has no id of its own: it clears the choice, which then reads as the default language.
     */
    public void setLanguageCode(String code) {
        LanguageOption option = LanguageOption.fromCode(code);
        if (option == LanguageOption.SYSTEM) {
            language.delete();
        } else {
            // Reverse path: code to LanguageOption, by name to ApplicationLanguage, then to the id
            // that is stored.
            language.set(ApplicationLanguage.valueOf(option.name()).getId());
        }
    }

    /**
     * Alias of getLanguageCode; setLanguage below likewise just forwards to setLanguageCode.
     */
    public String getLanguage() {
        return getLanguageCode();
    }

    public void setLanguage(String code) {
        setLanguageCode(code);
    }

    public int getThemeId() {
        return theme.get();
    }

    public void setThemeId(int themeId) {
        theme.set(themeId);
    }
}
