/*
 * Carries one side of a market-depth book through the event system, together with the aggregated
 * and expanded display flags fixed at construction.
 */
package com.fenvetro.dxmarket.client.ui.market.depth;

import unnamed.Event;
import unnamed.MarketDepthSideDataTO;
import unnamed.Visitor;

@Deprecated
public class DepthBookEvent extends Event {
	private final MarketDepthSideDataTO depthBook;
	private final boolean aggregated;
	private final boolean expanded;

	public DepthBookEvent(Object source, MarketDepthSideDataTO depthBook, boolean aggregated, boolean expanded) {
		super(source);
		this.depthBook = depthBook;
		this.aggregated = aggregated;
		this.expanded = expanded;
	}

	public MarketDepthSideDataTO getDepthBook() {
		return depthBook;
	}

	public boolean isAggregated() {
		return aggregated;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public long getVersion() {
		return depthBook.getPrice();
	}

	@Override
	public boolean accept(Visitor visitor) {
		// Double dispatch: the visitor's overload for DepthBookEvent decides whether the event
		// counts as handled.
		return visitor.visit(this);
	}
}
