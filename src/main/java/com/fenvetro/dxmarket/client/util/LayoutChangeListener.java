/*
 * Passes layout callbacks on only when the view's bounds really change; onLayoutChange is final,
 * so the check cannot be bypassed.
 */
package com.fenvetro.dxmarket.client.util;

import android.view.View;

/**
 * Layout listener that reports only layouts that moved or resized the view.
 */
public abstract class LayoutChangeListener implements View.OnLayoutChangeListener {

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: a pass that leaves all four edges unchanged is dropped, and one that moves the
        // view 10 px right is reported.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }

    protected abstract void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom);
}
