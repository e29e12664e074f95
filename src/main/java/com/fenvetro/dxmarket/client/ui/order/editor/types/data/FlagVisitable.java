/*
 * Wraps a boolean flag and its source object as an event; handle passes the event to the visitor's
 * visit overload and returns that result.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

public class FlagVisitable extends BaseEvent {

    private final boolean flag;

    public FlagVisitable(Object src, boolean flag) {
        super(src);
        this.flag = flag;
    }

    @Override
    protected boolean handle(DeepVisitor deepVisitor) {
        return deepVisitor.visit(this);
    }
}
