/*
 * Supplies the aggregated-order view ids for the shared market depth holder. The base constructor
 * looks up the title, bid and ask views through these three getters, and the base class does all
 * binding and state handling.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.market.depth;

import android.content.Context;
import android.view.View;

import unnamed.Listener;
import unnamed.R;

@Deprecated
public class GedikAggregatedOrderMarketDepthViewHolder extends GedikBaseMarketDepthViewHolder {

    public GedikAggregatedOrderMarketDepthViewHolder(Context context, View parentRootView, Listener listener, String symbol) {
        super(context, parentRootView, listener, symbol);
    }

    @Override
    protected Integer getTitleViewId() {
        return R.id.aggregated_market_depth;
    }

    @Override
    protected Integer getBidDepthViewId() {
        return R.id.aggregated_bid_depth;
    }

    @Override
    protected Integer getAskDepthViewId() {
        return R.id.aggregated_ask_depth;
    }

}
