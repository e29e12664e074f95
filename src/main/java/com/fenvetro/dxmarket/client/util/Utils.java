/*
 * Non-instantiable holder of one static helper; capitalize upper-cases only the first char, e.g.
 * "limit order" gives "Limit order", and leaves the rest as it is.
 */
package com.fenvetro.dxmarket.client.util;

/**
 * Text helpers.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The text with its first character in upper case; null and empty text are returned as given.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
