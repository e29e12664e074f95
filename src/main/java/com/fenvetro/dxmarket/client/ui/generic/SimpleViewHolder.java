/*
 * View holder that takes any update object unchanged as its data and binds nothing, so only the
 * start, stop and reset hooks and event dispatch matter.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.view.View;

import unnamed.Listener;

public class SimpleViewHolder extends GenericViewHolder<Object> {

    public SimpleViewHolder(Context context, View anchor, Listener topLevel) {
        super(context, anchor, topLevel);
    }

    @Override
    public void bindData(Object data) {
    }

    @Override
    protected Object convertUpdate(Object update) {
        return update;
    }
}
