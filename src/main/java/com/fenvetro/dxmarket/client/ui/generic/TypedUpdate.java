/*
 * Event carrying a source, an arbitrary payload and an int code; accept dispatches to the
 * visitor's TypedUpdate overload and returns its result.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import unnamed.Event;
import unnamed.Visitor;

public class TypedUpdate extends Event {

    private final Object payload;
    private final int code;

    public TypedUpdate(Object source, Object payload, int code) {
        super(source);
        this.payload = payload;
        this.code = code;
    }

    public Object getPayload() {
        return payload;
    }

    public int getCode() {
        return code;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
