/*
 * Event carrying one fixed connection flag; deep visitors receive it through their visit overload
 * for this type, and toString prints the class name with the flag.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

public class ConnectionStatus extends BaseEvent {
    
    private final boolean connected;

    public ConnectionStatus(Object source, boolean connected) {
        super(source);
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public String toString() {
        return getClass().getCanonicalName() + "<isConnected=" + connected + " >";
    }

}
