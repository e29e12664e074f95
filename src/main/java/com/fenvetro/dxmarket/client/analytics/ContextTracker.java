package com.fenvetro.dxmarket.client.analytics;

import android.content.Context;

import unnamed.AnalyticsTracker;

/**
 * AnalyticsTracker base that keeps the Context it was given at construction.
 */
public abstract class ContextTracker extends AnalyticsTracker {

    private final Context context;

    protected ContextTracker(Context context) {
        this.context = context;
    }
}
