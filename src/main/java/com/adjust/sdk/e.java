/*
 * Interface of three members: a boolean query a() and two void operations, b() and c().
 */
package com.adjust.sdk;

public interface e {
    boolean a();
    void b();
    void c();
}
