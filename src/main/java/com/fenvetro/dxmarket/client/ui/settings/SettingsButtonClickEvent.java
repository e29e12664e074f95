package com.fenvetro.dxmarket.client.ui.settings;

import unnamed.Event;
import unnamed.Visitor;

/**
 * Event, raised when `settings` navigation button is clicked.
 */
public class SettingsButtonClickEvent extends Event {

    /**
     * Creates a new event.
     *
     * @param source  a notification source
     */
    public SettingsButtonClickEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        // Double dispatch: the visitor's overload for this type decides the result.
        return visitor.visit(this);
    }

}
