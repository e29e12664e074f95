package com.fenvetro.dxmarket.client.ui.generic.activity;

import androidx.fragment.app.Fragment;

import unnamed.DeepVisitor;
import unnamed.Event;
import unnamed.Visitor;

/**
 * Connection change that can be visited; dispatches to the Visitor overload for this type.
 */
public class ConnectionEvent extends Event {

    private final boolean connected;
    /**
     * The screen to show for this connection change; null for a plain state change.
     */
    private Fragment fragment;

    public ConnectionEvent(Object source, boolean connected) {
        super(source);
        this.connected = connected;
    }

    public ConnectionEvent(Object source, boolean connected, Fragment fragment) {
        this(source, connected);
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
    
    public boolean isConnected() {
        return connected;
    }
    
    @Override
    public boolean accept(Visitor visitor) {
        // An event with a screen goes to deep visitors as a link; a plain state change does not.
        if (fragment != null && visitor instanceof DeepVisitor) {
            return ((DeepVisitor) visitor).onConnectionEventLink(this);
        }
        return visitor.visit(this);
    }
}
