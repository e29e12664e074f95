package com.fenvetro.dxmarket.client.analytics;

import android.content.Context;

import unnamed.AbstractEventListener;

/**
 * AbstractEventListener base that keeps the Context it was given at construction.
 */
public abstract class ContextTracker extends AbstractEventListener {

    private final Context context;

    protected ContextTracker(Context context) {
        this.context = context;
    }
}
