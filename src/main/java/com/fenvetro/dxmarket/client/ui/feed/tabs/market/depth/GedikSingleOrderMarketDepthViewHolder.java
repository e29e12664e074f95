/*
 * Points the shared market depth holder at the single-order layout. Each getter returns one view
 * id, and the base constructor uses all three immediately. The bid and ask ids must resolve to
 * depth views under the given root, because listener delegates are set on them straight away.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.market.depth;

import android.content.Context;
import android.view.View;

import unnamed.Listener;
import unnamed.R;

@Deprecated
public class GedikSingleOrderMarketDepthViewHolder extends GedikBaseMarketDepthViewHolder {

    public GedikSingleOrderMarketDepthViewHolder(Context context,
                                              View parentRootView,
                                              Listener listener,
                                              String symbol) {
        super(context, parentRootView, listener, symbol);
    }

    @Override
    protected Integer getTitleViewId() {
        return R.id.single_market_depth;
    }

    @Override
    protected Integer getBidDepthViewId() {
        return R.id.single_bid_depth;
    }

    @Override
    protected Integer getAskDepthViewId() {
        return R.id.single_ask_depth;
    }

}
