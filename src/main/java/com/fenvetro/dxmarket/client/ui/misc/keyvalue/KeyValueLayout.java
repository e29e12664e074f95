/*
 * FrameLayout that displays the view tree built from a KeyValueFinder's root item.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KeyValueLayout extends FrameLayout {

    private KeyValueFinder adapter;

    public KeyValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyValueFinder getAdapter() {
        return adapter;
    }

    public void setAdapter(KeyValueFinder adapter) {
        // A new finder removes the previous tree's views, then a fresh view tree is built from the
        // new root.
        if (this.adapter != null) {
            removeAllViews();
        }
        this.adapter = adapter;
        addView(adapter.getRoot().createView(getContext()));
    }
}
