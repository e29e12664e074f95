/*
 * Holds static fields, the longs starting at -1 and the flag at true; a() creates a k on its first
 * call and returns that same instance, typed as g, on every later call.
 */
package com.adjust.sdk;

import unnamed.Listeners;

public class b {

    private static h a;
    private static f b;
    private static e c;
    private static g d;
    private static i e;
    private static long f = -1;
    private static long g = -1;
    private static long h = -1;
    private static long i = -1;
    private static d j;
    private static d k;
    private static d l;
    private static long m = -1;
    private static String n;
    private static String o;
    private static String p;
    private static Listeners.SessionListener q;
    private static Listeners.AttributionListener r;
    private static boolean s = true;

    public static g a() {
        if (d == null) {
            d = new k();
        }
        return d;
    }
}
