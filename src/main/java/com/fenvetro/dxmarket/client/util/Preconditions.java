/*
 * Argument checks that throw IllegalArgumentException with the given message. checkNotNull rejects
 * null. checkNotEmpty rejects only the empty string and lets null through, since "".equals(null)
 * is false.
 */
package com.fenvetro.dxmarket.client.util;

public class Preconditions {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotEmpty(String s, String message) {
        if ("".equals(s)) {
            throw new IllegalArgumentException(message);
        }
    }

}
