/*
 * Event that carries which settings entry was tapped; accept passes this exact type to the visitor
 * and returns the visitor's result.
 */
package com.fenvetro.dxmarket.client.ui.settings;

import unnamed.Event;
import unnamed.Visitor;

public final class SettingsItemClickEvent extends Event {
	private final SettingsItem item;

	public SettingsItemClickEvent(Object source, SettingsItem item) {
		super(source);
		this.item = item;
	}

	public SettingsItem getItem() {
		return item;
	}

	@Override
	public boolean accept(Visitor visitor) {
		return visitor.visit(this);
	}
}
