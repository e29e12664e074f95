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
     * Unknown or missing codes give SYSTEM.
     */
    public static LanguageOption fromCode(String code) {
        for (LanguageOption option : values()) {
            if (option.code.equals(code)) {
                return option;
            }
        }
        return SYSTEM;
    }
}
