package com.fenvetro.dxmarket.client.ui.account.portfolio;


import unnamed.AccountMetric;

/**
 * DTO for portfolio metric: key-value view, text label, value label and formatter.
 */
public class PortfolioMetric {
	/**
	 * These are resource ids for the metric's title and value text.
	 */
	final int titleResId, valueResId;
	final AccountMetric formatter;
	final PortfolioField keyValueView;

	public PortfolioMetric(final PortfolioField keyValueView, int titleResId, int valueResId,
	                       AccountMetric formatter) {
		this.keyValueView = keyValueView;
		this.titleResId = titleResId;
		this.valueResId = valueResId;
		this.formatter = formatter;
	}
}
