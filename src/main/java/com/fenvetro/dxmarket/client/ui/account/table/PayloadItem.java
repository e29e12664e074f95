/*
 * An event that wraps an item together with an extra payload; accept calls visit with this type,
 * so visitors can handle it apart from plain events.
 */
package com.fenvetro.dxmarket.client.ui.account.table;

import unnamed.Event;
import unnamed.Visitor;

/**
 * {@link Event} wrapper that can contain custom data.
 */
public class PayloadItem extends Event {

	private final Object payload;

	public PayloadItem(Object item, Object payload) {
		super(item);
		this.payload = payload;
	}

	public Object getPayload() {
		return payload;
	}

	@Override
	public boolean accept(Visitor visitor) {
		return visitor.visit(this);
	}
}
