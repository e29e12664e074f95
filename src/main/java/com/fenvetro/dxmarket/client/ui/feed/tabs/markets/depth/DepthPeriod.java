/*
 * Names the two depth periods, weekly and monthly, that a depth event carries.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth;

public enum DepthPeriod {
    WEEKLY,
    MONTHLY
}
