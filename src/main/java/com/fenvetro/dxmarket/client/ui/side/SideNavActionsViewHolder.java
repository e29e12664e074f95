/*
 * Runs the side navigation's action buttons. Buy and sell post an OrderActionWithFlagEvent for the
 * tradable instrument, with true for buy and false for sell. Portfolio, orders and watchlist post
 * an IndexedEvent with a screen code. The holder registers as a selected-account listener.
 * Portfolio, orders, buy and sell are enabled, or disabled and dimmed, by whether the selected
 * account is active. This check runs on each account change, at the start of updates and when
 * account data is bound. In convertUpdate, HIDE_MARKER and SHOW_MARKER hide or show the trading
 * panel.
 */
package com.fenvetro.dxmarket.client.ui.side;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GedikGenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.order.OrderActionWithFlagEvent;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AccountEvents;
import unnamed.AccountsResponse;
import unnamed.AppResources;
import unnamed.IndexedEvent;
import unnamed.Listener;

class SideNavActionsViewHolder extends GedikGenericViewHolder implements AccountEvents.SelectedAccountListener {

    static final Object HIDE_MARKER = new Object();
    static final Object SHOW_MARKER = new Object();

    /**
     * In extended mode applyVisibility hides these two views; otherwise it shows them. It runs
     * once, from the constructor.
     */
    public final static int[] toggledViewIds = {AppResources.R_id.side_nav_toggled_top, AppResources.R_id.side_nav_toggled_bottom};

    private final View tradingPanel, buyButton, sellButton, ordersButton, portfolioButton;

    @Override
    public void bindData(Object data) {
        refresh((AccountsResponse) data);
    }

    @Override
    protected Object convertUpdate(Object model) {
        return toAccountsModel(model);
    }

    SideNavActionsViewHolder(Context context, View parent, Listener expLayout) {
        super(context, parent, expLayout);

        tradingPanel = ViewUtils.findView(parent, AppResources.R_id.trading_panel);
        buyButton = ViewUtils.findView(parent, AppResources.R_id.buy_button);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getObserverRegistry().post(
                        new OrderActionWithFlagEvent(SideNavActionsViewHolder.this,
                                getDxApplication().getDataComponent().get(InstrumentRepository.class).getTradableInstrument(), true));
            }
        });
        sellButton = ViewUtils.findView(parent, AppResources.R_id.sell_button);
        sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getObserverRegistry().post(
                        new OrderActionWithFlagEvent(SideNavActionsViewHolder.this,
                                getDxApplication().getDataComponent().get(InstrumentRepository.class).getTradableInstrument(), false));
            }
        });
        portfolioButton = ViewUtils.findView(parent, AppResources.R_id.portfolio_button);
        portfolioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only while the button is enabled, which setActive controls. The watchlist
                // button below has no such check.
                if (v.isEnabled()) {
                    getObserverRegistry().post(
                            new IndexedEvent(SideNavActionsViewHolder.this, GedikScreen.MY_PORTFOLIO.getCode()));
                }
            }
        });
        ordersButton = ViewUtils.findView(parent, AppResources.R_id.orders_button);
        ordersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled()) {
                    getObserverRegistry().post(
                            new IndexedEvent(SideNavActionsViewHolder.this, GedikScreen.ORDERS.getCode()));
                }
            }
        });

        ViewUtils.findView(parent, AppResources.R_id.watchlist_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getObserverRegistry().post(
                        new IndexedEvent(SideNavActionsViewHolder.this, GedikScreen.WATCHLIST.getCode()));
            }
        });

        // From this point, onSelectedAccountChanged runs whenever account events report a new
        // selection.
        getDxApplication().getAccountEvents().addListener(this);
        applyVisibility(parent);
    }

    private void applyVisibility(View parent) {
        // The int holds a visibility constant: GONE in extended mode, VISIBLE otherwise.
        int isVisible = getDxApplication().getClientSettings().isExtendedMode() ? View.GONE : View.VISIBLE;
        for (int viewId : toggledViewIds) {
            ViewUtils.findView(parent, viewId).setVisibility(isVisible);
        }
    }

    /**
     * Reads the selected account from account events rather than from the response, then reapplies
     * the button states.
     */
    public void refresh(AccountsResponse response) {
        onSelectedAccountChanged(getDxApplication().getAccountEvents().getSelectedAccountId());
    }

    /**
     * A marker changes the trading panel's visibility and returns null, so it carries no model.
     * Only an AccountsResponse is returned as a model.
     */
    protected AccountsResponse toAccountsModel(Object model) {
        if (model instanceof AccountsResponse) {
            return (AccountsResponse) model;
        } else if (HIDE_MARKER.equals(model)) {
            ViewUtils.setVisibleState(tradingPanel, false);
        } else if (SHOW_MARKER.equals(model)) {
            ViewUtils.setVisibleState(tradingPanel, true);
        }
        return null;
    }

    @Override
    protected void onStartUpdate() {
        onSelectedAccountChanged(getDxApplication().getAccountEvents().getSelectedAccountId());
    }

    /**
     * The state comes from isSelectedAccountActive, not from the id passed in. All four buttons
     * get the same state.
     */
    @Override
    public void onSelectedAccountChanged(int accountId) {
        boolean active = getDxApplication().getAccountEvents().isSelectedAccountActive();
        setActive(portfolioButton, active);
        setActive(ordersButton, active);
        setActive(buyButton, active);
        setActive(sellButton, active);
    }

    /**
     * An inactive button is drawn at half opacity and disabled. An active one is fully opaque and
     * enabled.
     */
    private void setActive(View v, boolean active) {
        v.setAlpha(active ? 1f : .5f);
        v.setEnabled(active);
    }
}
