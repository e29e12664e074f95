/*
 * Turns a language choice into a Locale, from a stored id or a code.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.Locale;

/**
 * Language the user picked for the app; SYSTEM follows the device language.
 */
public enum LanguageOption {

    SYSTEM(""),
    ENGLISH("en"),
    TURKISH("tr");

    private final String code;

    LanguageOption(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public Locale getLocale() {
        return this == SYSTEM ? Locale.getDefault() : new Locale(code);
    }

    /**
     * The language kept in the appLanguage preference, which stores an ApplicationLanguage id.
     */
    public static LanguageOption fromId(int id) {
        // Works by constant name, so every ApplicationLanguage needs a namesake here or valueOf
        // throws IllegalArgumentException; fromId(1) gives TURKISH, and an unknown id gives
        // ENGLISH, never SYSTEM.
        return valueOf(ApplicationLanguage.fromId(id).name());
    }

    /**
     * The option whose code is given; an unknown or empty code follows the device language.
     */
    public static LanguageOption fromCode(String code) {
        for (LanguageOption option : values()) {
            // A null code matches nothing and so gives SYSTEM.
            if (option.code.equals(code)) {
                return option;
            }
        }
        return SYSTEM;
    }
}
