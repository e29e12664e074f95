/*
 * Lists the app's selectable languages with their stored ids and shown names.
 */
package com.fenvetro.dxmarket.client.util

/**
 * Languages offered in the language settings, each shown under its own name; [id] is what the
 * language preference stores.
 */
enum class ApplicationLanguage(val id: Int, val displayName: String) {
    ENGLISH(0, "English"),
    TURKISH(1, "Türkçe");

    /**
     * fromId(1) gives TURKISH; fromId(null) and fromId(7) give ENGLISH, since no entry matches
     * them.
     */
    companion object {
        /**
         * Unknown ids give the first language.
         */
        @JvmStatic
        fun fromId(id: Int?): ApplicationLanguage = values().firstOrNull { it.id == id } ?: ENGLISH
    }
}
