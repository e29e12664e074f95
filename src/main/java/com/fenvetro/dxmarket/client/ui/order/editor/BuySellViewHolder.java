/*
 * Abstract order holder typed on ExecutionNode that defines a boolean value listener.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import unnamed.ExecutionNode;

public abstract class BuySellViewHolder extends GenericOrderViewHolder<ExecutionNode, Object> {

    public interface ValueListener {
        void onValueChanged(boolean newValue);
    }

    /**
     * Shared listener that ignores every change, for callers with nothing to notify.
     */
    public static final ValueListener NO_OP_LISTENER = newValue -> { };

    protected BuySellViewHolder() {
        super(null, null, null);
    }
}
