/*
 * Carries a city and address that complete registration; handle passes the event to the visitor
 * and returns the visitor's answer.
 */
package com.fenvetro.dxmarket.client.ui.complete.registration;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

/**
 * Asks to send the city and address that complete the registration.
 */
public class SendRegistrationEvent extends BaseEvent {

    private final String city;
    private final String address;

    public SendRegistrationEvent(Object source, String city, String address) {
        super(source);
        this.city = city;
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Passing this with its static type selects the most specific visit overload DeepVisitor
     * declares for this event.
     */
    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.visit(this);
    }
}
