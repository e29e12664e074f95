/*
 * A subclass of LruCacheBase mapping Object keys to Drawable values, built by passing 10 to the
 * base constructor.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import unnamed.LruCacheBase;

public final class zak extends LruCacheBase<Object, Drawable> {

    // ==================== constructor ====================

    public zak() {
        super(10);
    }

}
