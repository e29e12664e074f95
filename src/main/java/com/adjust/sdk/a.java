/*
 * Lazily creates one shared c under the class lock and returns it on every call.
 */
package com.adjust.sdk;

public class a {

    private static c a;

    public synchronized static c a() {
        if (a == null) {
            a = new c();
        }
        return a;
    }

}
