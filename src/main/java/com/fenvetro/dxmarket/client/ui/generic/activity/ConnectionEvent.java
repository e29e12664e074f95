package com.fenvetro.dxmarket.client.ui.generic.activity;

import unnamed.Event;
import unnamed.Visitor;

/**
 * Connection change that can be visited; dispatches to the Visitor overload for this type.
 */
public class ConnectionEvent extends Event {

    private final boolean connected;

    public ConnectionEvent(Object source, boolean connected) {
        super(source);
        this.connected = connected;
    }
    
    public boolean isConnected() {
        return connected;
    }
    
    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
