/*
 * Carries the edited address, city and sessionTtl as plain, unchecked strings to the visitor that
 * handles the event.
 */
package com.fenvetro.dxmarket.client.ui.settings.user;

import unnamed.Event;
import unnamed.Visitor;

/**
 * The user's edited settings; a null field was not shown and stays unchanged.
 */
public class UserSettingsEvent extends Event {

    private final String address;
    private final String city;
    private final String sessionTtl;

    public UserSettingsEvent(Object source, String address, String city, String sessionTtl) {
        super(source);
        this.address = address;
        this.city = city;
        this.sessionTtl = sessionTtl;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getSessionTtl() {
        return sessionTtl;
    }

    /**
     * Double dispatch: the visitor's overload for this class runs, and its boolean result is
     * passed back.
     */
    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
