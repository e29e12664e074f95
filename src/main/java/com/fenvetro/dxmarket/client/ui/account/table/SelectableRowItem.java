package com.fenvetro.dxmarket.client.ui.account.table;

import unnamed.Event;
import unnamed.Visitor;

/**
 * Table row wrapper with `selected` flag
 * and {@link Event} containing data for show.
 */
public class SelectableRowItem extends Event {

	/**
	 * The value defaults to false and is not set by the constructor.
	 */
	private boolean selected;

	public SelectableRowItem(Object item) {
		super(item);
	}

	/**
	 * Whether this row is selected.
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Set selected param for row
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public boolean accept(Visitor visitor) {
		// Dispatches to the visitor's selectable-row case instead of its generic event case.
		return visitor.visit(this);
	}
}
